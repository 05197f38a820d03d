/*
 * Subscribes a ChangeRentStatusFragment to two bus events, "on_changerent_cancel" and
 * "on_changerent_applied", and handles both the same way. The payload is ignored and the navigator
 * of the host activity is reloaded. Both observers are bound to the fragment's lifecycle.
 */
package cn.norranix.app.lease.ui.fragment.changerent;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import cn.norranix.coresdk.router.UtilsKt;

import com.jeremyliao.liveeventbus.LiveEventBus;

@Keep
public class ChangeRentStatusFragmentLiveDataBusInjector {

  public ChangeRentStatusFragmentLiveDataBusInjector(ChangeRentStatusFragment fragment) {
    super();
    if (fragment instanceof LifecycleOwner) {
      LiveEventBus.get("on_changerent_cancel").observe(fragment, new Observer<Object>() {
        @Override
        public void onChanged(Object o) {
          FragmentActivity activity = fragment.requireActivity();
          UtilsKt.findNavigator(activity).reload(null);
        }
      });
      // This is a separate observer, so a cancel followed by an apply triggers two reloads.
      LiveEventBus.get("on_changerent_applied").observe(fragment, new Observer<Object>() {
        @Override
        public void onChanged(Object o) {
          FragmentActivity activity = fragment.requireActivity();
          UtilsKt.findNavigator(activity).reload(null);
        }
      });
    }

  }
}
