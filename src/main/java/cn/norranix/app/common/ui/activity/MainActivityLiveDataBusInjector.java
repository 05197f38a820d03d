/*
 * Subscribes a MainActivity to the change_main_bottom_nav_to_service event on LiveEventBus.
 * Whenever that event fires, with any value, the bottom navigation selects its service item. The
 * observer is bound to the activity's lifecycle.
 */
package cn.norranix.app.common.ui.activity;

import androidx.annotation.Keep;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import cn.norranix.app.common.R;

import com.jeremyliao.liveeventbus.LiveEventBus;

@Keep
public class MainActivityLiveDataBusInjector {
    public MainActivityLiveDataBusInjector(MainActivity activity) {
        if (activity instanceof LifecycleOwner) {
            LiveEventBus.get("change_main_bottom_nav_to_service").observe(activity, new Observer<Object>() {
                @Override
                public void onChanged(Object o) {
                    activity.getBinding().bnvBottomNav.setSelectedItemId(R.id.nav_service);
                }
            });
        }
    }
}
