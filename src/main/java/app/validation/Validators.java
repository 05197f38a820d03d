/*
 * Shared rule constants, each built once when the class loads so that every caller gets the same
 * instance. NONE is always null.
 */
package app.validation;

import org.jetbrains.annotations.NotNull;

public final class Validators {
    @NotNull
    public static final Validators NONE;
    @NotNull
    public static final Validator REQUIRED;
    @NotNull
    public static final Validator NUMBER;
    @NotNull
    public static final Validator PHONE;
    @NotNull
    public static final Validator ANY;
    @NotNull
    public static final Validator ID_CARD;

    static {
        NONE = null;
        REQUIRED = new NotEmptyRule();
        NUMBER = new NumberRule();
        PHONE = new PhoneRule();
        ANY = new AnyRule();
        ID_CARD = new IdCardRule();
    }
}
