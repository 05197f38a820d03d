/*
 * Routes WeChat SDK requests and responses to handlers chosen by the runtime class name of the
 * incoming object. Show-message requests are the only mapped request type, and login and payment
 * results are the mapped response types; each map is built once, on first dispatch.
 */
package cn.norranix.app.wxapi

import app.wxapi.AuthResultHandler
import app.wxapi.MessageHandler
import app.wxapi.PayResultHandler
import app.wxapi.ShowMessageHandler
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelpay.PayResp

@Suppress("UNCHECKED_CAST")
object WxHandler {

    /**
     * Keyed by the fully qualified class name, so a subclass of a listed type finds no handler.
     */
    private val reqHandlers: Map<String, MessageHandler<in BaseReq>> by lazy {
        mapOf(
            Pair(
                "${ShowMessageFromWX.Req::class.java.name}",
                ShowMessageHandler()
            )
        ) as Map<String, MessageHandler<in BaseReq>>
    }

    private val respHandlers: Map<String, MessageHandler<in BaseResp>> by lazy {
        mapOf(
            Pair(
                "${SendAuth.Resp::class.java.name}",
                AuthResultHandler()
            ),
            Pair(
                "${PayResp::class.java.name}",
                PayResultHandler()
            )
        ) as Map<String, MessageHandler<in BaseResp>>
    }


    /**
     * Looks up by the exact class of resp, so any response type other than the two mapped ones is
     * ignored.
     */
    fun dispatchResp(resp: BaseResp) {
        (respHandlers["${resp.javaClass.name}"])?.handle(resp)
    }

    /**
     * A request type with no entry is silently dropped.
     */
    fun dispatchReq(req: BaseReq) {
        (reqHandlers["${req.javaClass.name}"])?.handle(req)
    }
}
