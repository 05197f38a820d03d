/*
 * Logs the current user out in order. It removes the user's push alias, clears the shared user
 * LiveData, then cancels queued tasks and resets state in two singletons. The GlobalViewModel is
 * resolved lazily through globalViewModel and read before and after the alias step.
 */
package app.mine.bridge;

import android.util.SparseArray;

import cn.norranix.app.common.entity.User;
import cn.norranix.app.common.viewmodel.GlobalKt;
import cn.norranix.app.common.viewmodel.GlobalViewModel;
import cn.norranix.coresdk.component.annotation.ComponentService;

import com.umeng.message.PushAgent;

import app.platform.NoopTrackCallback;
import app.platform.PushAliasManager;

@ComponentService
public final class LogoutHandlerImpl implements LogoutHandler {

    public final kotlin.Lazy<GlobalViewModel> globalViewModel = GlobalKt.globalViewModels();

    @Override
    public void logout() {
        /*友盟注销*/
        User it = ((GlobalViewModel) globalViewModel.getValue()).getUserLiveData().getValue();
        // The alias is the user's mobile number. With no user or an empty number there is nothing
        // to delete, so the push step is skipped.
        CharSequence mobile = it != null ? it.getMobile() : null;
        boolean isEmpty = mobile == null || mobile.length() == 0;
        if (!isEmpty) {
            // A null agent also skips deletion, and the rest of logout still runs.
            PushAgent pushAgent = PushAliasManager.pushAgent;
            if (pushAgent != null) {
                pushAgent.deleteAlias(mobile.toString(), "MYID", NoopTrackCallback.INSTANCE);
            }
        }
        ((GlobalViewModel) globalViewModel.getValue()).getUserLiveData().postValue(null);
        k.k.c.c.h.f soterTaskManager = k.k.c.c.h.f.b();
        // Under the lock held in a, the code posts one task per key of the static map c, then
        // clears c. Because each task is posted before the clear, every key still gets its task.
        synchronized (soterTaskManager.a) {
            k.k.c.a.e.d.c("Soter.SoterTaskManager", "soter: request cancel all");
            if (k.k.c.c.h.f.c.size() != 0) {
                for (int i = 0; i < k.k.c.c.h.f.c.size(); i++) {
                    int keyAt = k.k.c.c.h.f.c.keyAt(i);
                    k.k.c.c.h.h handler = k.k.c.c.h.h.a();
                    k.k.c.c.h.g task = new k.k.c.c.h.g(soterTaskManager, keyAt);
                    handler.b.post(task);
                }
            }
            k.k.c.c.h.f.c.clear();
        }
        k.k.c.c.d.b soterDataManager = k.k.c.c.d.b.b();
        // The reset runs under the class lock. Both flags become false, c gets a fresh SparseArray
        // with initial capacity 10, and d is dropped.
        synchronized (k.k.c.c.d.b.class) {
            soterDataManager.a = false;
            soterDataManager.b = false;
            soterDataManager.c = new SparseArray<>(10);
            soterDataManager.d = null;
        }
    }
}
