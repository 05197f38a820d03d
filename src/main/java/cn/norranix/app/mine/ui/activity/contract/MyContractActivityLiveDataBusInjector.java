/*
 * Each time the "on_contract_people_update" bus event fires, calls refreshContract on the
 * MyContractActivity for as long as the activity's lifecycle keeps the observer active.
 */
package cn.norranix.app.mine.ui.activity.contract;

import androidx.annotation.Keep;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Objects;

@Keep
public class MyContractActivityLiveDataBusInjector {

  public MyContractActivityLiveDataBusInjector(MyContractActivity activity) {
    super();
    if (activity instanceof LifecycleOwner) {
      LiveEventBus.get("on_contract_people_update").observe(activity, new Observer<Object>() {
        @Override
        public void onChanged(Object o) {
          // instanceof is false for null, so the observer only exists for a non-null activity and
          // this check never throws.
          Objects.requireNonNull(activity);
          activity.refreshContract();
        }
      });
    }

  }
}
