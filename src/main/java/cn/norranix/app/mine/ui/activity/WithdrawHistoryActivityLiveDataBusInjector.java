/*
 * Listens for "on_withdraw_apply_succeed", whose payload is a withdraw id. It reads the page
 * currently loaded by the activity's page helper and finds the first WithdrawList entry with that
 * id. It sets that entry's status to 0 in place and then notifies the page LiveData. If no page is
 * loaded or no entry matches, nothing changes.
 */
package cn.norranix.app.mine.ui.activity;

import androidx.annotation.Keep;
import cn.norranix.coresdk.baseui.util.LiveDataBindKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import cn.norranix.app.mine.service.entity.WithdrawList;
import cn.norranix.coresdk.baseui.entity.BaseApi;
import cn.norranix.coresdk.baseui.widget.BasePage;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Iterator;

@Keep
public class WithdrawHistoryActivityLiveDataBusInjector {

  public WithdrawHistoryActivityLiveDataBusInjector(WithdrawHistoryActivity activity) {
    super();
    if (activity instanceof LifecycleOwner) {
      LiveEventBus.get("on_withdraw_apply_succeed").observe(activity, new Observer<Object>() {
        @Override
        public void onChanged(Object o) {
          // The payload must be a non-null Integer, or the cast and unboxing fail.
          int withdrawId = (Integer) o;
          BaseApi api = (BaseApi)activity.getPageHelper().getPageLiveData().getValue();
          BasePage page;
          if (api == null) {
            page = null;
          } else {
            page = (BasePage)api.getData();
          }

          if (page != null) {
            Iterable items = page.getData();
            if (items != null) {
              Iterator iterator = items.iterator();

              Object found = null;

              // First withdrawal with the posted id, or null
              WithdrawList it;
              // Non-matching items hit continue, so the loop reaches break after the first match,
              // or with found still null once the iterator runs out. With ids [5, 7, 7] and 7
              // posted, only the second item changes.
              while(true) {
                if (iterator.hasNext()) {
                  Object elem = iterator.next();
                  if (((WithdrawList)elem).getWithdrawId() != withdrawId) {
                    continue;
                  }

                  found = elem;
                }

                it = (WithdrawList)found;
                break;
              }

              if (it != null) {
                it.setStatus(0);
                // Mutating an item does not make the LiveData emit, so notifyChange is needed for
                // observers to see the new status.
                LiveDataBindKt.notifyChange(activity.getPageHelper().getPageLiveData());
              }

            }
          }

        }
      });
    }

  }
}
