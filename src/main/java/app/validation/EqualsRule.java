package app.validation;

import b0.r.b.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class EqualsRule extends Validator {
    @NotNull
    public final String message;

    @Override
    public boolean validate(@NotNull String value) {
        Intrinsics.e(value, "value");
        return Intrinsics.a(value, this.value);
    }

    @Override
    @NotNull
    public String getMessage() {
        return this.message;
    }

    public EqualsRule(@NotNull Object ruleParam) {
        super(ruleParam);
        Intrinsics.e(ruleParam, "ruleParam");
        // The message appends the parameter's text, so parameter 5 yields "当前内容必须为5".
        this.message = "当前内容必须为" + ruleParam;
    }
}
