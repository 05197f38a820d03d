/*
 * Ties the user-info signing screen to "sign_pay_succeed". Each delivery looks up the screen's
 * navigator and calls withData(null) on it, with the observer bound to the activity's lifecycle.
 */
package cn.norranix.app.lease.ui.activity.onlinsign;

import androidx.annotation.Keep;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import cn.norranix.coresdk.router.UtilsKt;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Objects;

@Keep
public class SignUserInfoActivityLiveDataBusInjector {
    public SignUserInfoActivityLiveDataBusInjector(final SignUserInfoActivity activity) {
        // Registration is skipped when the activity is not a LifecycleOwner, including when it is
        // null.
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
