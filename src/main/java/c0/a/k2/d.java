/*
 * Declares interface d over Q with one method g, taking an f instance and a block.
 */
package c0.a.k2;

import b0.r.a.p;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;

public interface d<Q> {
    @InternalCoroutinesApi
    <R> void g(@NotNull f<? super R> select, @NotNull p<? super Q, ? super b0.o.c<? super R>, ? extends Object> block);
}
