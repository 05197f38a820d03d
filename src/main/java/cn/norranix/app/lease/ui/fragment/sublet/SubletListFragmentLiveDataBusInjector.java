/*
 * Subscribes a SubletListFragment to the "on_sublet_edited" bus event and reloads the host
 * activity's navigator whenever it fires; the observer is bound to the fragment's lifecycle.
 */
package cn.norranix.app.lease.ui.fragment.sublet;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import cn.norranix.coresdk.router.UtilsKt;

import com.jeremyliao.liveeventbus.LiveEventBus;

@Keep
public class SubletListFragmentLiveDataBusInjector {

  public SubletListFragmentLiveDataBusInjector(SubletListFragment fragment) {
    super();
    if (fragment instanceof LifecycleOwner) {
      LiveEventBus.get("on_sublet_edited").observe(fragment, new Observer<Object>() {
        @Override
        public void onChanged(Object o) {
          // requireActivity throws if the fragment has no host activity when the event is
          // delivered.
          FragmentActivity activity = fragment.requireActivity();
          UtilsKt.findNavigator(activity).reload(null);
        }
      });
    }

  }
}
