/*
 * Offers WxNotifyTipsShower under version "main" with TipsShower as the single listed type;
 * getService keeps no fields and returns a new ServiceInfo and list on each call.
 */
package cn.norranix.coresdk.component.annotation;

import androidx.annotation.Keep;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

import app.mine.bridge.TipsShower;
import app.mine.bridge.WxNotifyTipsShower;
import app.service.ServiceProvider;
import app.service.info.ServiceInfo;

@Keep
public class ComponentMineWxServiceServiceHelper implements ServiceProvider {
    @Nullable
    @Override
    public ServiceInfo getService() {
        ArrayList<Class> providerList = new ArrayList<>();
        providerList.add(TipsShower.class);
        return new ServiceInfo(WxNotifyTipsShower.class, "main", providerList);
    }
}
