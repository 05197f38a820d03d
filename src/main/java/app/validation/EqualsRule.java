/*
 * A rule that passes only when the input equals the text form of its parameter, with a message
 * naming the required value.
 */
package app.validation;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class EqualsRule extends Validator {
    @NotNull
    public final String message;

    @Override
    public boolean validate(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // The comparison is against String.valueOf of the stored parameter and is case-sensitive.
        // For example, a rule built with 5 accepts exactly "5" and rejects "05".
        return Intrinsics.areEqual(value, String.valueOf(this.value));
    }

    @Override
    @NotNull
    public String getMessage() {
        return this.message;
    }

    public EqualsRule(@NotNull Object ruleParam) {
        super(ruleParam);
        Intrinsics.checkNotNullParameter(ruleParam, "ruleParam");
        this.message = "当前内容必须为" + ruleParam;
    }
}
