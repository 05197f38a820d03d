/*
 * Subscribes the reservation screen to the "sign_pay_succeed" event and reloads its page data each
 * time that event arrives, with the observer bound to the activity's lifecycle.
 */
package cn.norranix.app.lease.ui.activity;

import androidx.annotation.Keep;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import cn.norranix.coresdk.baseui.widget.PageHelper;

import com.jeremyliao.liveeventbus.LiveEventBus;

@Keep
public class MyReservationActivityLiveDataBusInjector {
    public MyReservationActivityLiveDataBusInjector(final MyReservationActivity activity) {
        // A null activity fails this test, so nothing is registered.
        if (activity instanceof LifecycleOwner) {
            LiveEventBus.get("sign_pay_succeed").observe(activity, new Observer<Object>() {
                @Override
                public void onChanged(Object t) {
                    ((PageHelper) activity.getPageHelper()).loadPageData();
                }
            });
        }
    }
}
