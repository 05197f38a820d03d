/*
 * Status-page click listener that runs callback only when the clicked status is 3. Any other
 * status, or a null callback, does nothing.
 */
package app.ui.tab;

import app.status.StatusLayoutApi;

import kotlin.jvm.functions.Function0;

/**
 * 状态页点击回调
 */
public final class StatusCallback implements StatusLayoutApi.OnStatusClickListener {
    @Override
    public final void onStatusClick(int status) {
        if (status == 3) {
            //执行回调
            Function0 invoke = this.callback;
            if (invoke != null) {
                invoke.invoke();
            }
        }
    }

    /**
     * Null is allowed and means no action.
     */
    public final Function0 callback;

    public StatusCallback(Function0 callback) {
        this.callback = callback;
    }
}
