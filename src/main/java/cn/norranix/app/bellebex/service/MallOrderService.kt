package cn.norranix.app.bellebex.service

import androidx.appcompat.app.AppCompatDelegateImpl
import app.http.HttpClient
import cn.norranix.app.common.entity.PayOrder
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.secondaryRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.coresdk.http.OkHttpExecutor

class MallOrderService {
    /**
     * Uses secondaryRequest() where the other calls here use mainRequest(). A response without
     * data throws NullPointerException at the !! below.
     */
    suspend fun addScoreMallOrder(orderNum: String, payType: Int): NorranixApi<PayOrder> {
        val executor = (secondaryRequest() as HttpClient).postExecutor
        executor.run {
            AppCompatDelegateImpl.i.C1(this, "v5/jifenShop/addJifenOrder.php")
            AppCompatDelegateImpl.i.L0(this, "orderNum", orderNum)
            AppCompatDelegateImpl.i.L0(this, "payType", payType)
            setReqType("add-jifen-order")
        }

        // The token keeps the full NorranixApi<PayOrder> type, so the body parses into PayOrder and
        // not an untyped map.
        val type = PayOrderTypeToken().type
        return (executor as OkHttpExecutor).executeCo<NorranixApi<PayOrder>>(type).data!!
    }
}
