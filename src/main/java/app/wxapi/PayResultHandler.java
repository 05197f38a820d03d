/*
 * Turns a WeChat payment response into a PayResult and posts it as the "user_pay_resp" event.
 */
package app.wxapi;

import app.platform.EventsKt;

import cn.norranix.app.common.entity.PayResult;

import com.tencent.mm.opensdk.modelpay.PayResp;

public final class PayResultHandler implements MessageHandler<PayResp> {
    @Override
    public void handle(PayResp result) {
        PayResult payResult;
        // errCode 0 maps to status 1 and any other code maps to 3. A null errStr becomes an empty
        // string in both cases.
        if (result.errCode == 0) {
            payResult = new PayResult(1, result.errStr == null ? "" : result.errStr, "");
        } else {
            payResult = new PayResult(3, result.errStr == null ? "" : result.errStr, "");
        }
        EventsKt.postEvent("user_pay_resp", payResult);
    }
}
