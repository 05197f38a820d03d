package app.validation;

import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public final class IdCardRule extends Validator {
    @Override
    public boolean validate(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Eighteen characters: area code, birth date 19xx/20xx, sequence and a digit or X check
        // character, e.g. 11010519491231002X passes.
        return Pattern.matches("^[1-9]\\d{5}(19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$", value);
    }

    @Override
    @NotNull
    public String getMessage() {
        return "不是有效的身份证号格式";
    }

    public IdCardRule() {
        super();
    }
}
