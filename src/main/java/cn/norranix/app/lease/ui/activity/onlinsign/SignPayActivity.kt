/*
 * Pays for an online signing contract. The contract passed in navigation supplies the amount and
 * the room, reservation and signing ids, as well as the coupon code and the contract flag.
 * requestPayOrder creates the order through OnlineSignService. queryPayResult asks the service for
 * the order's state and maps it to a QueryPayResult code.
 */
package cn.norranix.app.lease.ui.activity.onlinsign

import cn.norranix.app.common.entity.PayOrder
import cn.norranix.app.common.entity.PayResult
import cn.norranix.app.common.entity.QueryPayResult
import cn.norranix.app.lease.const_.PayOrderType
import cn.norranix.app.lease.entity.SignContract
import cn.norranix.app.lease.service.OnlineSignService
import cn.norranix.app.lease.ui.activity.onlinsign.base.BasePayActivity
import cn.norranix.coresdk.baseui.entity.BaseApi
import cn.norranix.coresdk.router.navParams

class SignPayActivity : BasePayActivity() {

    private val signContractInfo by navParams<SignContract>("sign_contract_info")
    private val signContract get() = signContractInfo

    private val onlineSignService = OnlineSignService()

    override fun getAmount(): String = signContract.fee_s_total

    override fun getOrderType(): PayOrderType = PayOrderType.ONLINE_SIGN

    override
    suspend fun queryPayResult(payResult: PayResult): QueryPayResult {

        // The second argument is true only when the payment result's status is 3.
        val queryResult = onlineSignService.querySignPay(payResult.orderNum, payResult.status == 3)
        return QueryPayResult(
                when (queryResult.data?.status) {
                    10, 11 -> 2
                    20 -> 1
                    30 -> 3
                    else -> when (queryResult.success) {
                        true -> 3
                        false -> 2
                    }
                },
                queryResult.message,
                queryResult.data
        )
    }

    override
    suspend fun requestPayOrder(payType: Int, useModou: Boolean): BaseApi<PayOrder> {
        return onlineSignService.createSignPayOrder(
                signContract.fangjian_bianhao,
                signContract.yuyue_id,
                signContract.qianyue_id,
                payType,
                signContract.youhuiquan_bianma,
                signContract.is_hetong,
                useModou
        )
    }

    override fun getPayTypeId(): Int {
        return signContract.qianyue_id
    }
}
