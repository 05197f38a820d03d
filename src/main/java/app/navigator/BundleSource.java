package app.navigator;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BundleSource {
    /**
     * May return null, so callers must check before reading any argument.
     */
    @Nullable
    Bundle getArguments();

    @NotNull
    <T> b0.b<T> observeResult(@NotNull String str);
}
