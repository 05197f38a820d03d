package app.navigator;

import android.os.Bundle;

import cn.norranix.coresdk.router.ArgLookup;
import cn.norranix.coresdk.router.ArgLookupWithDefault;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BundleSource {
    /**
     * May return null, so callers must check before reading any argument.
     */
    @Nullable
    Bundle getArguments();

    /**
     * Lazily reads the argument stored under key; null when there are no arguments or no such key.
     */
    @NotNull
    default <T> Lazy<T> observeResult(@NotNull String key) {
        return (Lazy) LazyKt.lazy(new ArgLookup(this, key));
    }

    /**
     * Reads the data that Navigator.putTransmitData stored.
     */
    @NotNull
    default <T> Lazy<T> observeResult() {
        return observeResult("navigator_transmit_data_auto_key");
    }

    /**
     * As observeResult(key), but gives defaultValue when the argument is missing or null.
     */
    @NotNull
    default <T> Lazy<T> observeResult(@NotNull String key, T defaultValue) {
        return (Lazy) LazyKt.lazy(new ArgLookupWithDefault(this, key, defaultValue));
    }
}
