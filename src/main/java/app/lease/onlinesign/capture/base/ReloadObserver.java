/*
 * Reacts the same way for the confirm-contract activity: each change, of any value, finds its
 * navigator and calls withData with null, ignoring the value.
 */
package app.lease.onlinesign.capture.base;

import androidx.lifecycle.Observer;

import cn.norranix.app.lease.ui.activity.onlinsign.base.BaseConfirmContractActivity;
import cn.norranix.coresdk.router.UtilsKt;

public final class ReloadObserver<T> implements Observer<Object> {
    private final BaseConfirmContractActivity activity;

    public ReloadObserver(BaseConfirmContractActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        UtilsKt.findNavigator(activity).withData(null);
    }
}
