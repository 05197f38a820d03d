/*
 * Creates a payment order and later reports its outcome, each as a POST through a fresh executor
 * from mainRequest(), decoded into a NorranixApi via a TypeToken subclass. Boolean arguments go
 * out as 1 or 0, and a null response body makes !! throw NullPointerException.
 */
package cn.norranix.app.lease.service

import app.http.param
import app.http.url

import cn.norranix.app.common.entity.PayOrder
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.lease.entity.RechargePayReturn

import java.lang.reflect.Type

class RechargeService {

    /**
     * money is sent as the given string without parsing; billId and fangjianCode may be null and
     * are passed to param as is.
     */
    suspend fun createOrder(
        money: String,
        payType: Int,
        huankuan: Boolean,
        billId: Int?,
        fangjianCode: String?,
        useDou: Boolean
    ): NorranixApi<PayOrder> {
        val executor = mainRequest().postExecutor
        executor.url("v6_1/chongzhi/createOrderV2")
        executor.param("money", money)
        executor.param("payType", payType)
        executor.param("billId", billId)
        executor.param("huankuan", if (huankuan) 1 else 0)
        executor.param("fangjianCode", fangjianCode)
        executor.param("use_dou", if (useDou) 1 else 0)
        executor.setReqType("chongzhi-order")
        val resultType: Type = CreateOrderResultType().type
        return executor.execute<NorranixApi<PayOrder>>(resultType).body!!
    }


    suspend fun queryPay(orderId: String, failed: Boolean): NorranixApi<RechargePayReturn> {
        val executor = mainRequest().postExecutor
        executor.url("v6_1/chongzhi/payReturn")
        executor.param("orderId", orderId)
        // failed is sent as fail=1, otherwise 0, so one endpoint takes both success and failure
        // reports.
        executor.param("fail", if (failed) 1 else 0)
        executor.setReqType("pay-return")
        val resultType: Type = PayReturnType().type
        return executor.execute<NorranixApi<RechargePayReturn>>(resultType).body!!
    }
}
