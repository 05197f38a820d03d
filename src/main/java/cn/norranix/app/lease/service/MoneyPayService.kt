/*
 * Fetches the pay types for an id and a type through `mainRequest()`'s post executor, tags the
 * request with `setReqType`, and reads the reply through `PayTypeResultType`.
 */
package cn.norranix.app.lease.service

import app.http.param
import app.http.url
import app.http.HttpClient
import app.http.TypeToken
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.lease.entity.PayType

class MoneyPayService {

  suspend fun getPayTypes(
    paytypeId: Int,
    qianyueType: Int
  ): NorranixApi<List<PayType>> {
    val request = mainRequest().postExecutor
    request.url("v6_2/money/getPayType")
    request.param("id", paytypeId)
    request.param("type", qianyueType)
    request.setReqType("get-pay-types")
    // A null body throws `NullPointerException` here rather than returning null.
    return request.execute<NorranixApi<List<PayType>>>(PayTypeResultType().type).body!!
  }

  class PayTypeResultType : TypeToken<NorranixApi<List<PayType>>>()
}
