/*
 * Forwards a WeChat authorization response, unchanged, to observers of the "user_auth_resp"
 * LiveEventBus channel.
 */
package app.wxapi;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public final class AuthResultHandler implements MessageHandler<SendAuth.Resp> {

    @Override
    public void handle(SendAuth.Resp result) {
        LiveEventBus.get("user_auth_resp").post(result);

    }
}
