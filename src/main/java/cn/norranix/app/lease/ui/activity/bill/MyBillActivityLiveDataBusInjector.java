/*
 * Subscribes the bill screen to two events, bill payment succeeded and bill payment canceled, and
 * reloads its page data on either one. Both observers are bound to the activity's lifecycle.
 */
package cn.norranix.app.lease.ui.activity.bill;

import androidx.annotation.Keep;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import cn.norranix.coresdk.baseui.widget.PageHelper;

import com.jeremyliao.liveeventbus.LiveEventBus;

@Keep
public class MyBillActivityLiveDataBusInjector {
    public MyBillActivityLiveDataBusInjector(final MyBillActivity activity) {
        if (activity instanceof LifecycleOwner) {
            // The event payload is ignored; only its arrival matters.
            LiveEventBus.get("on_bill_pay_succeed").observe(activity, new Observer<Object>() {
                @Override
                public void onChanged(Object t) {
                    activity.get_pageHelper().loadPageData();
                }
            });
            // A cancel triggers a reload too, so the page is refreshed whichever way payment
            // ended.
            LiveEventBus.get("on_bill_pay_canceled").observe(activity, new Observer<Object>() {
                @Override
                public void onChanged(Object t) {
                    activity.get_pageHelper().loadPageData();
                }
            });
        }
    }
}
