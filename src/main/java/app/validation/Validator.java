/*
 * The base of the rules. It holds an optional rule parameter and declares validate on a string,
 * plus the message to show when validation fails.
 */
package app.validation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class Validator {
    @Nullable
    public final Object value;

    public Validator(@Nullable Object value) {
        this.value = value;
    }

    public Validator() {
        this((Object)null);
    }

    public abstract boolean validate(@NotNull String value);

    @NotNull
    public abstract String getMessage();
}
