/*
 * Runs Alipay and WeChat payments for an activity and turns each outcome into a PayResult tagged
 * with the order number. Alipay is one SDK call whose resultStatus is mapped to a status code.
 * WeChat first posts the order details to a server endpoint chosen by WxOrderType. It then builds
 * a PayReq from the returned prepay data and suspends until a PayResult is posted under the
 * "user_pay_resp" event-bus key. Both paths build their final value inside withMainContext.
 */
package cn.norranix.app.common.service

import androidx.lifecycle.Observer
import app.http.param
import app.http.url
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.const_.CommonRequestUrlConst
import cn.norranix.app.common.entity.PayResult
import cn.norranix.app.common.entity.WechatPayment
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.secondaryRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.coresdk.baseui.util.switchContext
import cn.norranix.coresdk.baseui.util.withMainContext
import com.alipay.sdk.app.PayTask
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PayService {

    suspend fun startAliPay(activity: BaseActivity, orderNum: String, sign: String?): PayResult = switchContext {
        // payV2 is given the signed order string and returns a map of result fields once the
        // Alipay flow ends.
        val result = PayTask(activity).payV2(sign, true)
        // A resultStatus of "9000" or "8000" gives status 1; any other value, including a missing
        // key, gives 3.
        val status = when(result["resultStatus"]) {
            "9000" -> 1
            "8000" -> 1
            else -> 3
        }
        withMainContext {
            PayResult(status, orderNum = orderNum)
        }
    }


    suspend fun startWxPay(activity: BaseActivity, orderNum: String, body: String, totalFee: String,
                           outTradeNo: String, channel: String?, wxOrder: WxOrderType): PayResult = switchContext {
        // CHONG_ZHI and QIAN_YUE post to versioned paths through mainRequest, and JI_FEN posts to
        // a constant URL through secondaryRequest; all three then get the same request type and
        // parameters.
        val executor = when (wxOrder) {
            WxOrderType.CHONG_ZHI -> {
                val request = mainRequest()
                request.postExecutor.also {
                    it.url("v6_1/chongzhi/wxOrder")
                }
            }

            WxOrderType.QIAN_YUE -> {
                val request = mainRequest()
                request.postExecutor.also {
                    it.url("v6_1/qianyue/wxOrder")
                }
            }

            WxOrderType.JI_FEN -> {
                val request = secondaryRequest()
                request.postExecutor.also {
                    it.url(CommonRequestUrlConst.paymentWeixinUrl)
                }
            }
        }
        executor.setReqType("pay-weixin")
        executor.param("body", body)
        executor.param("total_fee", totalFee)
        executor.param("out_trade_no", outTradeNo)
        executor.param("channel_name", channel)
        val response = executor.execute<NorranixApi<WechatPayment>>(WechatPaymentTypeToken().type)
        // Throws a NullPointerException when the response has no body.
        val payment = response.body!! as NorranixApi<WechatPayment>
        // A server-side failure gives status 3 with the server message, and WeChat is never
        // opened.
        val result = if (!payment.success) {
            PayResult(3, payment.message, orderNum)
        } else {
            // data must be present whenever success is true, or this throws.
            val wxPayment = payment.data!!
            val resp = PayReq()
            resp.appId = wxPayment.appid
            resp.partnerId = wxPayment.mch_id
            resp.prepayId = wxPayment.prepay_id
            resp.packageValue = "Sign=WXPay"
            resp.nonceStr = wxPayment.nonce_str
            resp.timeStamp = wxPayment.timeStamp.toString()
            resp.sign = wxPayment.sign
            val wxapi = WXAPIFactory.createWXAPI(activity, null)
            wxapi.registerApp(wxPayment.appid)
            // Waits until the WeChat pay result is posted on the event bus
            suspendCoroutine<PayResult> {continuation ->
                val subscriber = LiveEventBus.get<PayResult>("user_pay_resp")
                // The observer is registered before sendReq so that a result posted right after
                // the request is not missed; the coroutine stays suspended until a value arrives
                // under that key.
                val observer = object : Observer<PayResult> {
                    override fun onChanged(payResult: PayResult) {
                        continuation.resume(payResult)
                        // observeForever has no lifecycle owner, so the observer removes itself
                        // after the first value; this also stops a later post from resuming the
                        // continuation a second time, which would throw.
                        subscriber.removeObserver(this)
                    }
                }
                subscriber.observeForever(observer)
                wxapi.sendReq(resp)
            }
        }
        withMainContext {
            // Overwriting orderNum tags the event-bus result with this order as well.
            result.orderNum = orderNum
            result
        }
    }
}
