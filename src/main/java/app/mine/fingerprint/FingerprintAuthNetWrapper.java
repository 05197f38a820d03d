/*
 * Prepares requests for the fingerprint auth endpoint and reduces each response to a handled flag.
 * buildParams serialises request fields a, b and c to JSON under "finger" and adds tokenSuffix and
 * a fixed reqtype. parseResponse counts a response as handled when it succeeded or carries code
 * -2. In that case it passes the user's temp token, the token's expiration, the fid and a flag
 * saying whether the code was -2 to onSuccess. tokenSuffix and onSuccess are fixed at construction
 * and used for every request.
 */
package app.mine.fingerprint;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.common.entity.User;
import cn.norranix.app.common.util.NorranixApi;
import cn.norranix.app.mine.service.entity.TempToken;
import cn.norranix.app.mine.util.BaseSoterNetWrapper;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

public final class FingerprintAuthNetWrapper extends BaseSoterNetWrapper<NorranixApi<User>, k.k.c.c.g.e.a, k.k.c.c.g.e.b> implements k.k.c.c.g.e {
   public final Function3<TempToken, String, Boolean, Unit> onSuccess;
   public final String tokenSuffix;

   @Override
   @NotNull
   public String getUrl() {
      return "v6/fingerprint/authAndroidUser";
   }

   @Override
   public Map<String, String> buildParams(k.k.c.c.g.e.a request) {
      Intrinsics.checkNotNullParameter(request, "request");
      // The outer map has three string entries. "finger" holds the JSON of an inner map with the
      // keys data, sign and saltLength, taken from request fields a, b and c.
      return kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair<>("finger", KotlinExpansionKt.toJson(kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair<>("data", request.a), new Pair<>("sign", request.b), new Pair<>("saltLength", request.c)}))), new Pair<>("tokenSuffix", this.tokenSuffix), new Pair<>("reqtype", "fingerprint-auth-android-user")});
   }

   @Override
   public k.k.c.c.g.e.b parseResponse(NorranixApi<User> t) {
      // A response code of -2 is handled like a success as well
      boolean handled = false;
      // A null response is not a success and has a null code, so it ends with handled false.
      if (t != null && t.getSuccess()) {
         handled = true;
      } else {
         Integer code;
         if (t != null) {
            code = t.getCode();
         } else {
            code = null;
         }

         if (code != null && code == -2) {
            handled = true;
         } else {
            handled = false;
         }
      }

      if (handled) {
         Function3<TempToken, String, Boolean, Unit> callback = this.onSuccess;
         // A handled response must carry data. A -2 or success response with null data makes
         // checkNotNull throw before onSuccess is called.
         Object data = t.getData();
         Intrinsics.checkNotNull(data);
         String tempToken = ((User)data).getTemp_token();
         data = t.getData();
         Intrinsics.checkNotNull(data);
         long expiration = ((User)data).getTemp_token_expiration();
         String fid = ((User)t.getData()).getFid();
         Integer resultCode = t.getCode();
         boolean codeIsMinusTwo;
         // This flag lets the callback tell the -2 path apart from a plain success. A response
         // that succeeds and also carries code -2 reports true.
         if (resultCode != null && resultCode == -2) {
            codeIsMinusTwo = true;
         } else {
            codeIsMinusTwo = false;
         }

         // The TempToken is built with an empty string as its third argument.
         callback.invoke(new TempToken(tempToken, expiration, ""), fid, codeIsMinusTwo);
      }

      // The flag is true exactly when onSuccess was invoked.
      return new k.k.c.c.g.e.b(handled);
   }

   public FingerprintAuthNetWrapper(@NotNull String tokenSuffix, @NotNull Function3<? super TempToken, ? super String, ? super Boolean, Unit> onSuccess) {
      super();
      Intrinsics.checkNotNullParameter(tokenSuffix, "tokenSuffix");
      Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
      this.tokenSuffix = tokenSuffix;
      // The cast only narrows the wildcard generic type; it performs no check at runtime.
      this.onSuccess = (Function3<TempToken, String, Boolean, Unit>) onSuccess;
   }
}
