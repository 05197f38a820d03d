/*
 * Pays the rent-out bill by filling in BasePayActivity's hooks. The lease and rent-out info come
 * in as navigation parameters. RentOutService creates the order from the fee data, and
 * RechargeService checks the payment, whose status is turned into a QueryPayResult code for the
 * base class.
 */
package cn.norranix.app.lease.ui.activity.rentout

import android.os.Bundle
import cn.norranix.app.common.entity.LeaseContract
import cn.norranix.app.common.entity.PayOrder
import cn.norranix.app.common.entity.PayResult
import cn.norranix.app.common.entity.QueryPayResult
import cn.norranix.app.lease.R
import cn.norranix.app.lease.const_.PayOrderType
import cn.norranix.app.lease.entity.RechargePayReturn
import cn.norranix.app.lease.service.RechargeService
import cn.norranix.app.lease.service.RentOutService
import cn.norranix.app.lease.service.entity.RentOutInfo
import cn.norranix.app.lease.ui.activity.onlinsign.base.BasePayActivity
import cn.norranix.coresdk.baseui.entity.BaseApi
import cn.norranix.coresdk.baseui.util.toFloatOrDefault
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.router.navParams
import kotlin.math.abs

/**
 * 退租账单支付
 */
class RentOutPayActivity : BasePayActivity() {
    private val userLease: LeaseContract by navParams("user_lease")
    private val rentOutInfo: RentOutInfo by navParams("rentout_info")
    private val rentOutService = RentOutService()
    private val rechargeService = RechargeService()

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val bar = getToolBar()
        bar.setTitle(getStringRes(R.string.rent_out_bill_pay))
        bar.setUnderLineEnable(true)
    }

    /**
     * The fee may be signed, so only its size is charged, for example "-120.5" becomes 120.5 and
     * then "120.5".
     */
    override fun getAmount(): String = abs(rentOutInfo.feiyong.yingtui.yiyong.toFloatOrDefault()).toString()
    /**
     * Throws if the rent-out fee has no tuizu_id.
     */
    override fun getPayTypeId(): Int = rentOutInfo.feiyong.yingtui.tuizu_id!!
    override fun getOrderType(): PayOrderType = PayOrderType.RENT_OUT

    /**
     * The order is built from the same amount and tuizu_id that the other hooks report, plus the
     * room id of the lease.
     */
    override suspend fun requestPayOrder(payType: Int, useModou: Boolean): BaseApi<PayOrder> =
        rentOutService.createRentOutPayOrder(
            getAmount(),
            payType,
            userLease.fangjian_id,
            rentOutInfo.feiyong.yingtui.tuizu_id
        )

    override suspend fun queryPayResult(result: PayResult): QueryPayResult {
        val api =
            rechargeService.queryPay(result.orderNum, result.status == 3)
        val payReturn = api.data as RechargePayReturn?
        // 订单状态：10、11 失败，20 支付中，30 成功；其余按接口结果判断
        return when {
            payReturn?.status?.toIntOrNull() in arrayOf(10, 11) -> QueryPayResult(
                2,
                api.message,
                data = api.data
            )
            payReturn?.status?.toIntOrNull() == 20 -> QueryPayResult(
                1,
                api.message,
                data = api.data
            )
            payReturn?.status?.toIntOrNull() == 30 -> QueryPayResult(
                3,
                api.message,
                data = api.data
            )
            // Known statuses are checked first, so a status of "30" gives code 3 even when
            // api.success is false. Only missing or unlisted statuses fall through to the success
            // flag, which gives 2 on failure and 3 otherwise.
            !api.success -> {
                QueryPayResult(
                    2,
                    api.message,
                    data = api.data
                )
            }
            else -> QueryPayResult(
                3,
                api.message,
                data = api.data
            )
        }
    }
}
