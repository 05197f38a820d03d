/*
 * Supplies the renewal order to the shared pay flow. The base class reads the amount, pay type id
 * and order type from here, calls requestPayOrder to create the order, then calls queryPayResult
 * to map the server's sign-pay status onto a QueryPayResult. Every contract value comes from the
 * SignContract passed under the "sign_contract_info" nav param.
 */
package cn.norranix.app.lease.ui.activity.renewal

import android.os.Parcelable
import cn.norranix.app.common.entity.PayOrder
import cn.norranix.app.common.entity.PayResult
import cn.norranix.app.common.entity.QueryPayResult
import cn.norranix.app.lease.const_.PayOrderType
import cn.norranix.app.lease.entity.SignContract
import cn.norranix.app.lease.service.OnlineSignService
import cn.norranix.app.lease.service.RenewalService
import cn.norranix.app.lease.ui.activity.onlinsign.base.BasePayActivity
import cn.norranix.coresdk.baseui.entity.BaseApi
import cn.norranix.coresdk.router.navParams

class RenewalPayActivity : BasePayActivity() {

    /**
     * Read through navParams from the navigation arguments; signContract below only aliases it.
     */
    private val contractInfo: SignContract by navParams("sign_contract_info")

    private val signContract: SignContract
        get() = contractInfo

    private val renewalService = RenewalService()
    private val onlineSignService = OnlineSignService()

    override fun getAmount(): String {
        return signContract.fee_s_total
    }

    override fun getPayTypeId(): Int {
        return signContract.qianyue_id
    }

    override fun getOrderType(): PayOrderType {
        return PayOrderType.RENEWAL
    }

    /**
     * Passes the contract's fangjian_bianhao, qianyue_id, youhuiquan_bianma and is_hetong, plus
     * the chosen pay type and discount flag, to RenewalService.
     */
    override suspend fun requestPayOrder(payType: Int, useMoudouDiscount: Boolean): BaseApi<PayOrder> {
        return renewalService.createRenewalPayOrder(
            signContract.fangjian_bianhao,
            signContract.qianyue_id,
            payType,
            signContract.youhuiquan_bianma,
            signContract.is_hetong,
            useMoudouDiscount
        )
    }

    override suspend fun queryPayResult(result: PayResult): QueryPayResult {
        // The second argument is true only when the client-side result status is 3.
        val response = onlineSignService.querySignPay(result.orderNum, result.status == 3)
        return QueryPayResult(
            status = when {
                response.data?.status == 10 -> {
                    2
                }

                response.data?.status == 11 -> {
                    2
                }

                response.data?.status == 20 -> {
                    1
                }

                response.data?.status == 30 -> {
                    3
                }

                !response.success -> {
                    2
                }

                else -> {
                    3
                }
            },
            message = response.message,
            data = response.data as Parcelable?
        )
    }
}
