/*
 * Uploads a key and its signature to the plain key endpoint and reduces the response to one
 * success flag. It differs from the auth-key upload only in its URL and reqtype value. Raw types
 * mean the request and response are cast from Object.
 */
package app.mine.fingerprint;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.common.util.NorranixApi;
import cn.norranix.app.mine.util.BaseSoterNetWrapper;

import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class FingerprintUploadKeyNetWrapper extends BaseSoterNetWrapper implements k.k.c.c.g.d {
   @Override
   @NotNull
   public String getUrl() {
      return "v6/fingerprint/uploadAndroidKey";
   }

   @Override
   public Map buildParams(Object o) {
      // A request of the wrong type throws ClassCastException here, before the null check.
      k.k.c.c.g.d.a request = (k.k.c.c.g.d.a) o;
      Intrinsics.checkNotNullParameter(request, "request");
      return kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair<>("key", request.a), new Pair<>("signature", request.b), new Pair<>("reqtype", "fingerprint-upload-android-key")});
   }

   @Override
   public Object parseResponse(Object o) {
      NorranixApi t = (NorranixApi) o;
      boolean success;
      // A null response or one not reporting success yields false, and the response code is
      // ignored.
      if (t != null && t.getSuccess()) {
         success = true;
      } else {
         success = false;
      }

      return new k.k.c.c.g.d.b(success);
   }
}
