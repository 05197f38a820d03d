/*
 * Fills in the bill-specific parts of BasePayActivity. The amount, id and order type come from the
 * BillOrder in the navigation params. requestPayOrder creates a repayment order through
 * RechargeService, and queryPayResult turns the server's order status into an integer result code.
 */
package cn.norranix.app.lease.ui.activity.bill

import cn.norranix.app.common.entity.PayOrder
import cn.norranix.app.common.entity.PayResult
import cn.norranix.app.common.entity.QueryPayResult
import cn.norranix.app.lease.const_.PayOrderType
import cn.norranix.app.lease.entity.BillOrder
import cn.norranix.app.lease.service.RechargeService
import cn.norranix.app.lease.ui.activity.onlinsign.base.BasePayActivity
import cn.norranix.coresdk.baseui.entity.BaseApi
import cn.norranix.coresdk.router.navParams

class PayBillActivity : BasePayActivity() {
    private val billOrder by navParams<BillOrder>()
    private val rechargeService = RechargeService()
    override fun getAmount(): String = billOrder.pay_money
    override fun getPayTypeId(): Int = billOrder.billId
    override fun getOrderType(): PayOrderType = PayOrderType.BILL

    /**
     * Always sends huankuan = true along with the bill's room code; the useModou choice passes
     * straight through as useDou.
     */
    override suspend fun requestPayOrder(payType: Int, useModou: Boolean): BaseApi<PayOrder> {
        return rechargeService.createOrder(
            money = billOrder.pay_money,
            payType = payType,
            huankuan = true,
            billId = billOrder.billId,
            fangjianCode = billOrder.fangjianBianhao,
            useDou = useModou
        )
    }

    override suspend fun queryPayResult(result: PayResult): QueryPayResult {
        // The second argument is true only when the client-side pay result has status 3.
        val order = rechargeService.queryPay(result.orderNum, result.status == 3)
        val data = order.data
        return QueryPayResult(
            when(data?.status?.toIntOrNull()) {
                10, 11 -> 2
                20 -> 1
                30 -> 3
                else -> if (order.success) 3 else 2
            }, order.message, data
        )
    }

}
