/*
 * A Validator that accepts every non-null string and, having nothing to report, gives an empty
 * message.
 */
package app.validation;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AnyRule extends Validator {
    @Override
    public boolean validate(@NotNull String value) {
        // A null value throws here, so only non-null values reach the accepting return.
        Intrinsics.checkNotNullParameter(value, "value");
        // Every value passes, the empty string too.
        return true;
    }

    @Override
    @NotNull
    public String getMessage() {
        return "";
    }

    public AnyRule() {
        super();
    }
}
