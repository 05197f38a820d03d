/*
 * Adapts a Kotlin one-argument function to the status click listener, passing the clicked status
 * straight to it, boxed as an Integer, and ignoring what it returns.
 */
package app.home.callback;

import app.status.StatusLayoutApi;

import kotlin.jvm.functions.Function1;

/**
 * StatusLayout adapter.
 */
public final class CallbackAdapter implements StatusLayoutApi.OnStatusClickListener {

    public final Function1 callback;

    @Override
    public final void onStatusClick(int status) {
        this.callback.invoke(status);
    }

    public CallbackAdapter(Function1 callback) {
        this.callback = callback;
    }
}
