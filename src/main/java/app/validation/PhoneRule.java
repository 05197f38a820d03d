/*
 * A rule that accepts exactly 11 digits starting with 1 and then a digit from 3 to 9. For example,
 * 13800000000 passes and 12800000000 fails.
 */
package app.validation;

import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public final class PhoneRule extends Validator {
    @Override
    public boolean validate(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return Pattern.matches("^1[3-9]\\d{9}$", value);
    }

    @Override
    @NotNull
    public String getMessage() {
        return "不是有效的手机号格式";
    }

    public PhoneRule() {
        super();
    }
}
