/*
 * Adapts TextWatcher to one callback: each onTextChanged passes the current text to callback,
 * while the before and after hooks do nothing.
 */
package app.debounce;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 输入框监听
 */
public final class TextChangedWatcher implements TextWatcher {
    @Override
    public void onTextChanged(@NotNull CharSequence s, int start, int before, int count) {
        // A null text throws here before the callback runs.
        Intrinsics.checkNotNullParameter(s, "s");
        this.callback.invoke(s);
    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(@Nullable Editable s) {

    }

    /**
     * Raw Function1; whatever it returns is ignored.
     */
    public final Function1 callback;

    public TextChangedWatcher(Function1 callback) {
        this.callback = callback;
    }
}
