package cn.norranix.app.wxapi

import com.tencent.mm.opensdk.modelbase.BaseReq

/**
 * The entry WeChat opens with a payment's result: the response goes to WxHandler (a PayResp to
 * PayResultHandler), and the page closes. WeChat sends this page no request.
 */
class WXPayEntryActivity : WXEntryActivity() {

    override fun onReq(req: BaseReq) {
    }
}
