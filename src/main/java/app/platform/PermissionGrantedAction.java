package app.platform;

import kotlin.jvm.functions.Function0;

/**
 * Granted handler; the permission list is ignored and callback is invoked unconditionally.
 */
public final class PermissionGrantedAction<T> implements k.m.a.a {
    public final Function0 callback;

    public PermissionGrantedAction(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public void a(Object permissions) {
        callback.invoke();
    }
}
