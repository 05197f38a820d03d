/*
 * Declares generic interface a over R: f takes a timeout and a block, and q takes a clause of type
 * d and a block.
 */
package c0.a.k2;

import b0.r.a.l;
import b0.r.a.p;

import kotlinx.coroutines.ExperimentalCoroutinesApi;

import org.jetbrains.annotations.NotNull;

public interface a<R> {
    @ExperimentalCoroutinesApi
    void f(long timeout, @NotNull l<? super b0.o.c<? super R>, ? extends Object> block);

    <Q> void q(@NotNull d<? extends Q> clause, @NotNull p<? super Q, ? super b0.o.c<? super R>, ? extends Object> block);
}
