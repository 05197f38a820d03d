/*
 * On each "sign_pay_succeed" event, the charge-info signing screen finds its navigator and calls
 * withData(null). The same key also reaches the rent-info and user-info screens and
 * MyReservationActivity, so one event drives all of them.
 */
package cn.norranix.app.lease.ui.activity.onlinsign;

import androidx.annotation.Keep;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import cn.norranix.coresdk.router.UtilsKt;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Objects;

@Keep
public class SignChargeInfoActivityLiveDataBusInjector {
    public SignChargeInfoActivityLiveDataBusInjector(final SignChargeInfoActivity activity) {
        if (activity instanceof LifecycleOwner) {
            LiveEventBus.get("sign_pay_succeed").observe(activity, new Observer<Object>() {
                @Override
                public void onChanged(Object t) {
                    Objects.requireNonNull(activity);
                    UtilsKt.findNavigator(activity).withData(null);
                }
            });
        }
    }
}
