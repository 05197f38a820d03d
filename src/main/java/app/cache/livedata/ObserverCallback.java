/*
 * Forwards every LiveData change, null included, to a Kotlin function, unlike NullSafeObserver,
 * which drops nulls.
 */
package app.cache.livedata;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ObserverCallback<T> implements Observer<T> {
    public final Function1 callback;

    public ObserverCallback(Function1 callback) {
        this.callback = callback;
    }

    public final void onChanged(T value) {
        this.callback.invoke(value);
    }
}
