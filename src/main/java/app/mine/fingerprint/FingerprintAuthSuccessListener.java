/*
 * Holds no state, so one shared INSTANCE serves every caller. When a() on the received result
 * returns true, it posts to the global view model's adShown the value of b() on a new k.k.c.a.b.a,
 * built from the application instance and 1; otherwise it does nothing.
 */
package app.mine.fingerprint;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.common.viewmodel.GlobalKt;
import core.app.CoreApplication;

import org.jetbrains.annotations.NotNull;

public final class FingerprintAuthSuccessListener<T extends k.k.c.c.c.e<Object>> implements k.k.c.c.c.b {
   public static final FingerprintAuthSuccessListener INSTANCE = new FingerprintAuthSuccessListener<>();

   @Override
   public void a(@NotNull final k.k.c.c.c.e it) {
      Intrinsics.checkNotNullParameter(it, "it");
      if (((k.k.c.c.c.c)it).a()) {
         GlobalKt.getGlobalViewModel().getAdShown().postValue(new k.k.c.a.b.a(CoreApplication.instance, 1).b());
      }

   }
}
