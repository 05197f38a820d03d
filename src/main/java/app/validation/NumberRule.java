/*
 * A rule that accepts an optional minus sign, a whole part starting with 1 to 9, and an optional
 * dot followed by digits.
 */
package app.validation;

import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public final class NumberRule extends Validator {
    @Override
    public boolean validate(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Under this pattern "0", "0.5", "007" and "1." fail, while "-12.50" passes.
        return Pattern.matches("^-?[1-9](\\d+)?(\\.(\\d+))?$", value);
    }

    @Override
    @NotNull
    public String getMessage() {
        return "不是有效的数字格式";
    }

    public NumberRule() {
        super();
    }
}
