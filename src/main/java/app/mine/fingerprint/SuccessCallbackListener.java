/*
 * Invokes a required callback when a() on the received result returns true, and does nothing
 * otherwise.
 */
package app.mine.fingerprint;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class SuccessCallbackListener implements k.k.c.c.c.b {
   public final Function0 callback;

   @Override
   public void a(@NotNull k.k.c.c.c.e it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // The result is cast to k.k.c.c.c.d, so any other result type throws ClassCastException.
      if (((k.k.c.c.c.d)it).a()) {
         // The callback is not null-checked here, so one must be supplied at construction.
         this.callback.invoke();
      }

   }

   public SuccessCallbackListener(Function0 callback) {
      this.callback = callback;
   }
}
