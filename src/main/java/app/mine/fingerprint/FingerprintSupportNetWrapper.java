package app.mine.fingerprint;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.common.util.NorranixApi;
import cn.norranix.app.mine.entity.FingerSupport;
import cn.norranix.app.mine.util.BaseSoterNetWrapper;

import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class FingerprintSupportNetWrapper extends BaseSoterNetWrapper implements k.k.c.c.g.c {
   @Override
   @NotNull
   public String getUrl() {
      return "v6/fingerprint/support";
   }

   @Override
   public Map buildParams(Object o) {
      k.k.c.c.g.c.a request = (k.k.c.c.g.c.a) o;
      Intrinsics.checkNotNullParameter(request, "request");
      // Sends the request's a as deviceModel together with the fingerprint-support reqtype.
      return b0.m.f.r(new Pair[]{new Pair<>("deviceModel", request.a), new Pair<>("reqtype", "fingerprint-support")});
   }

   @Override
   public Object parseResponse(Object o) {
      NorranixApi t = (NorranixApi) o;
      // Support stays false when the response or its data is null. Only the data's support flag
      // can make it true.
      boolean supported = false;
      if (t != null) {
         FingerSupport data = (FingerSupport)t.getData();
         if (data != null) {
            supported = data.getSupport();
         }
      }

      return new k.k.c.c.g.c.b(supported, 1);
   }
}
