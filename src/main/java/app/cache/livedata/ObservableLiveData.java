/*
 * A MutableLiveData that requires a non-null value and skips setValue when the new value equals
 * the held one. notifyObservers forces a dispatch after an object was changed in place. When
 * LiveData reports its first active observer, onActive hands the instance to the optional
 * callback, for example to load the value. The observe overload wraps a Kotlin function in
 * ValueObserver.
 */
package app.cache.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ObservableLiveData<T> extends MutableLiveData<T> {
    public final Function1<ObservableLiveData<T>, Unit> activeCallback;

    public ObservableLiveData(T value, @Nullable Function1<? super ObservableLiveData<T>, Unit> activeCallback) {
        super(value);
        this.activeCallback = (Function1<ObservableLiveData<T>, Unit>) (Function1) activeCallback;
    }

    // the callback defaults to null
    public ObservableLiveData(T value) {
        super(value);
        this.activeCallback = null;
    }

    @Override
    public void postValue(T value) {
        getValue();
        // Equality uses equals and is checked in setValue when the post is applied on the main
        // thread, so a mutated object written back is ignored; use notifyObservers for that case.
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        T old = getValue();
        // Uses equals, so setting an equal but distinct object, such as a new list with the same
        // items, notifies nobody.
        if (!(Intrinsics.areEqual(old, value)))
            super.setValue(value);
    }

    @NotNull
    @Override
    public T getValue() {
        T value = super.getValue();
        // Throws NullPointerException when the held value is null.
        Objects.requireNonNull(value);
        return value;
    }

    public final void notifyObservers() {
        // Calls the parent setter directly, bypassing the equality check in setValue.
        super.setValue(this.getValue());
    }

    public final void observe(@NotNull LifecycleOwner owner, @NotNull Function1<? super T, Unit> observer) {
        this.observe(owner, new ValueObserver<T>(observer));
    }

    @Override
    public void onActive() {
        // LiveData calls this when the count of active observers rises from zero to one.
        super.onActive();
        Function1<ObservableLiveData<T>, Unit> callback = activeCallback;
        if (callback != null) {
            callback.invoke(this);
        }
    }

    public static final class ValueObserver<T> implements Observer<T> {
        public final Function1<? super T, Unit> callback;

        public ValueObserver(Function1<? super T, Unit> callback) {
            this.callback = callback;
        }

        @Override
        public final void onChanged(T value) {
            this.callback.invoke(value);
        }
    }

}
