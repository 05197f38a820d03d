/*
 * Listens for "sign_pay_succeed" with the rent-info signing screen as lifecycle owner. Each time
 * the event fires, it calls withData(null) on the screen's navigator.
 */
package cn.norranix.app.lease.ui.activity.onlinsign;

import androidx.annotation.Keep;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import cn.norranix.coresdk.router.UtilsKt;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Objects;

@Keep
public class SignRentInfoActivityLiveDataBusInjector {
    public SignRentInfoActivityLiveDataBusInjector(final SignRentInfoActivity activity) {
        if (activity instanceof LifecycleOwner) {
            // This key is shared with the charge-info and user-info screens, which react the same
            // way.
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
