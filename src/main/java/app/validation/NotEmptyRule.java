/*
 * A rule that rejects only the empty string. Whitespace passes, because " " has length 1.
 */
package app.validation;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NotEmptyRule extends Validator {
    @Override
    public boolean validate(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value.length() > 0;
    }

    @Override
    @NotNull
    public String getMessage() {
        return "不能为空";
    }

    public NotEmptyRule() {
        super();
    }
}
