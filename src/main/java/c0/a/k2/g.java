/*
 * Holds shared constants: four distinct objects built by r with the labels NOT_SELECTED,
 * ALREADY_SELECTED, UNDECIDED and RESUMED, plus one h instance.
 */
package c0.a.k2;

import c0.a.i2.r;

import org.jetbrains.annotations.NotNull;

public final class g {
    @NotNull
    public static final Object a = new r("NOT_SELECTED");
    @NotNull
    public static final Object b = new r("ALREADY_SELECTED");
    public static final Object c = new r("UNDECIDED");
    public static final Object d = new r("RESUMED");
    public static final h e = new h();
}
