/*
 * Calls onAuthSucceed on the UserCreditActivity each time the "on_credit_authed" bus event fires,
 * ignoring the payload, while the activity's lifecycle keeps the observer active.
 */
package cn.norranix.app.mine.ui.activity.credit;

import androidx.annotation.Keep;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Objects;

@Keep
public class UserCreditActivityLiveDataBusInjector {

  public UserCreditActivityLiveDataBusInjector(UserCreditActivity activity) {
    super();
    if (activity instanceof LifecycleOwner) {
      LiveEventBus.get("on_credit_authed").observe(activity, new Observer<Object>() {
        @Override
        public void onChanged(Object o) {
          Objects.requireNonNull(activity);
          activity.onAuthSucceed();
        }
      });
    }

  }
}
