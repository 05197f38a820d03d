package cn.norranix.app.bellebex.service

import app.http.param
import app.http.url
import cn.norranix.app.common.entity.PayOrder
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.secondaryRequest
import cn.norranix.app.common.util.setReqType

class MallOrderService {
    /**
     * Uses secondaryRequest() where the other calls here use mainRequest(). A response without
     * data throws NullPointerException at the !! below.
     */
    suspend fun addScoreMallOrder(orderNum: String, payType: Int): NorranixApi<PayOrder> {
        val executor = secondaryRequest().postExecutor
        executor.run {
            url("v5/jifenShop/addJifenOrder.php")
            param("orderNum", orderNum)
            param("payType", payType)
            setReqType("add-jifen-order")
        }

        // The token keeps the full NorranixApi<PayOrder> type, so the body parses into PayOrder and
        // not an untyped map.
        val type = PayOrderTypeToken().type
        return executor.execute<NorranixApi<PayOrder>>(type).body!!
    }
}
