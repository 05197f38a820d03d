/*
 * Asks the fingerprint support endpoint whether a device model is supported. buildParams sends
 * request field a as deviceModel with a fixed reqtype, and parseResponse reads the support flag
 * from the response data.
 */
package app.mine.fingerprint;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.common.util.NorranixApi;
import cn.norranix.app.mine.entity.FingerSupport;
import cn.norranix.app.mine.util.BaseSoterNetWrapper;

import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class FingerprintSupportNetWrapper extends BaseSoterNetWrapper<NorranixApi<FingerSupport>, k.k.c.c.g.c.a, k.k.c.c.g.c.b> implements k.k.c.c.g.c {
   @Override
   @NotNull
   public String getUrl() {
      return "v6/fingerprint/support";
   }

   @Override
   public Map<String, String> buildParams(k.k.c.c.g.c.a request) {
      Intrinsics.checkNotNullParameter(request, "request");
      return kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair<>("deviceModel", request.a), new Pair<>("reqtype", "fingerprint-support")});
   }

   @Override
   public k.k.c.c.g.c.b parseResponse(NorranixApi<FingerSupport> t) {
      // A null response and a response with no data both give false, so a failed call reads as
      // unsupported.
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
