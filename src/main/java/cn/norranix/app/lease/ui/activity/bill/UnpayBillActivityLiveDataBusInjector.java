/*
 * On each "on_bill_pay_succeed" event, the unpaid-bill screen looks up its navigator and calls
 * withData(null). MyBillActivity listens to the same event key and reloads instead.
 */
package cn.norranix.app.lease.ui.activity.bill;

import androidx.annotation.Keep;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import cn.norranix.coresdk.router.UtilsKt;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Objects;

@Keep
public class UnpayBillActivityLiveDataBusInjector {
    public UnpayBillActivityLiveDataBusInjector(final UnpayBillActivity activity) {
        if (activity instanceof LifecycleOwner) {
            // Observed with the activity as owner, so delivery follows the activity's lifecycle.
            LiveEventBus.get("on_bill_pay_succeed").observe(activity, new Observer<Object>() {
                @Override
                public void onChanged(Object t) {
                    Objects.requireNonNull(activity);
                    UtilsKt.findNavigator(activity).withData(null);
                }
            });
        }
    }
}
