/*
 * One-shot location listener. It passes a received location to onSuccess, or calls onFailure when
 * the SDK delivers null. On either path it then stops the shared location client and unregisters
 * itself, so it reports at most one result per registration.
 */
package app.platform;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import cn.norranix.app.common.util.BaiduMapUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

import org.jetbrains.annotations.Nullable;

/**
 * @Description: 地图定位监听器
 */
public final class LocationListener extends BDAbstractLocationListener {

    public final Function0<Unit> onFailure;
    public final Function1<BDLocation, Unit> onSuccess;

    public LocationListener(Function0<Unit> onFailure, Function1<BDLocation, Unit> onSuccess) {
        this.onFailure = onFailure;
        this.onSuccess = onSuccess;
    }

    @Override
    public void onReceiveLocation(@Nullable BDLocation location) {
        if (location == null) {
            // onFailure may be null, but onSuccess is invoked without a check and must be set.
            if (onFailure != null) {
                onFailure.invoke();
            }
        } else {
            onSuccess.invoke(location);
        }
        // If a callback throws, these lines are not reached, so the client keeps running and this
        // listener stays registered.
        LocationClient locationClient = BaiduMapUtils.locationClient;
        locationClient.stop();
        locationClient.unRegisterLocationListener(this);
    }
}
