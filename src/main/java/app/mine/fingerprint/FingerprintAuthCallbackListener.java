/*
 * Branches on the result object it receives. When a() on it returns true, the optional onSuccess
 * callback runs; otherwise k.k.c.a.a.n() is called.
 */
package app.mine.fingerprint;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class FingerprintAuthCallbackListener<T extends k.k.c.c.c.e<Object>> implements k.k.c.c.c.b {
   public final Function0 onSuccess;

   @Override
   public void a(@NotNull k.k.c.c.c.e it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // The result is cast to k.k.c.c.c.c, so a result of any other type throws
      // ClassCastException.
      if (!((k.k.c.c.c.c)it).a()) {
         k.k.c.a.a.n();
      } else {
         Function0 callback = this.onSuccess;
         if (callback != null) {
            callback.invoke();
         }
      }

   }

   public FingerprintAuthCallbackListener(Function0 onSuccess) {
      this.onSuccess = onSuccess;
   }
}
