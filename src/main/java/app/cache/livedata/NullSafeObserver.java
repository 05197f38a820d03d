/*
 * Forwards LiveData changes to a Kotlin function but drops null values, so the callback only ever
 * receives non-null ones; its return value is ignored.
 */
package app.cache.livedata;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public final class NullSafeObserver<T> implements Observer<T> {
    public final Function1 callback;

    public NullSafeObserver(Function1 callback) {
        this.callback = callback;
    }

    public final void onChanged(@Nullable T value) {
        if (value != null) {
            this.callback.invoke(value);
        }

    }
}
