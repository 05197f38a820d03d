/*
 * Declares interface f over R: one method returns a b0.o.c, one accepts a Throwable, two take op
 * objects and may return null, one takes an n0 handle, and two return boolean flags.
 */
package c0.a.k2;

import c0.a.n0;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@InternalCoroutinesApi
public interface f<R> {
    @NotNull
    b0.o.c<R> e();

    void h(@NotNull Throwable cause);

    @Nullable
    Object i(@NotNull c0.a.i2.b op);

    @Nullable
    Object j(@Nullable c0.a.i2.i.c op);

    boolean l();

    void o(@NotNull n0 handle);

    boolean s();
}
