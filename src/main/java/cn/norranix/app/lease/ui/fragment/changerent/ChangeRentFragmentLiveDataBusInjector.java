/*
 * Subscribes a ChangeRentFragment to the "on_changerent_applied" bus event. Each time the event
 * fires, it ignores the payload and reloads the navigator found from the fragment's host activity.
 */
package cn.norranix.app.lease.ui.fragment.changerent;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import cn.norranix.coresdk.router.UtilsKt;

import com.jeremyliao.liveeventbus.LiveEventBus;

@Keep
public class ChangeRentFragmentLiveDataBusInjector {

  public ChangeRentFragmentLiveDataBusInjector(ChangeRentFragment fragment) {
    super();
    // Observing with the fragment as lifecycle owner lets the bus drop the observer when the
    // fragment is destroyed.
    if (fragment instanceof LifecycleOwner) {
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
