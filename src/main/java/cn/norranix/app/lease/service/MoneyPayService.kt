package cn.norranix.app.lease.service

import androidx.appcompat.app.AppCompatDelegateImpl
import app.http.HttpClient
import app.core.base.http.TypeRef
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.lease.entity.PayType

class MoneyPayService {

  /**
   * id and type are forwarded without checks, under the v6_2 path rather than v6.
   */
  suspend fun getPayType(
    id: Int,
    type: Int
  ): NorranixApi<List<PayType>> {
    val request = (mainRequest() as HttpClient).post()
    AppCompatDelegateImpl.i.C1(request, "v6_2/money/getPayType")
    AppCompatDelegateImpl.i.L0(request, "id", id)
    AppCompatDelegateImpl.i.L0(request, "type", type)
    request.setReqType("get-pay-types")
    // A missing body throws NullPointerException instead of returning null.
    return request.execute<NorranixApi<List<PayType>>>(PayTypeResultType().type).body!!
  }

  class PayTypeResultType : TypeRef<NorranixApi<List<PayType>>>()
}
