/*
 * Permission action that ignores the permission list and runs its no-argument callback, which must
 * be non-null.
 */
package app.platform;

import com.yanzhenjie.permission.Action;

import kotlin.jvm.functions.Function0;

public final class PermissionGrantedAction<T> implements Action {
    public final Function0 callback;

    public PermissionGrantedAction(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public void onAction(Object permissions) {
        callback.invoke();
    }
}
