/*
 * Wraps the server endpoints in the `huanzu` group: the room list, the info for one room,
 * submitting an application, cancelling it, and loading the cancellation reasons. Each method
 * builds a fresh post executor from `mainRequest()`, sets a path, form params and a request-type
 * tag via `setReqType`, then runs `execute` with a `TypeToken` subclass describing the expected
 * `NorranixApi` wrapper. The methods share no state, and nothing here makes one call depend on
 * another having run first. Every method force-unwraps the response body, so a missing body throws
 * `NullPointerException` instead of returning null.
 */
package cn.norranix.app.lease.service

import app.http.param
import app.http.url
import app.cache.storage.CacheProvider
import app.http.TypeToken
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.lease.entity.ChangeRentRoomList
import cn.norranix.app.lease.entity.RentReason
import cn.norranix.app.lease.service.entity.RenewalIndex

class ChangeRentService : CacheProvider {

  /**
   * The key is a constant, so every instance of this service reports the same cache key.
   */
  override val cacheKey: String
    get() = "presenter_autokey_"

  suspend fun getRoomList(): NorranixApi<List<ChangeRentRoomList>> {
    val request = mainRequest().postExecutor
    request.url("v6/huanzu/getHuanzuRoomList")
    request.setReqType("get-huanzu-roomlist")
    return request.execute<NorranixApi<List<ChangeRentRoomList>>>(RoomListResultType().type).body!!
  }

  suspend fun getInfo(fangjianId: Int): NorranixApi<RenewalIndex> {
    val request = mainRequest().postExecutor
    request.url("v6/huanzu/info")
    request.param("fangjian_id", fangjianId)
    request.setReqType("get-huanzu-info")
    return request.execute<NorranixApi<RenewalIndex>>(InfoResultType().type).body!!
  }

  /**
   * The result has the same NorranixApi<RenewalIndex> shape as getInfo.
   */
  suspend fun apply(
    fangjianId: Int,
    shijian: String,
    yuyueId: Int,
    yuyueTime: String
  ): NorranixApi<RenewalIndex> {
    val request = mainRequest().postExecutor
    request.url("v6/huanzu/shenQing")
    request.param("fangjian_id", fangjianId)
    request.param("shijian", shijian)
    request.param("yuyue_id", yuyueId)
    request.param("yuyue_time", yuyueTime)
    request.setReqType("add-huanzu-shenqing")
    return request.execute<NorranixApi<RenewalIndex>>(ApplyResultType().type).body!!
  }

  /**
   * The payload is typed as `Any`, so callers get no typed data back from a cancellation.
   */
  suspend fun cancel(
    fangjianId: Int,
    shijian: String,
    type: Int?,
    neirong: String
  ): NorranixApi<Any> {
    val request = mainRequest().postExecutor
    request.url("v6/huanzu/cancelShenqing")
    request.param("fangjian_id", fangjianId)
    request.param("shijian", shijian)
    // `type` is nullable and is passed to `param` as given, without a check here.
    request.param("type", type)
    request.param("neirong", neirong)
    request.setReqType("cancel-huanzu-shenqing")
    return request.execute<NorranixApi<Any>>(CancelResultType().type).body!!
  }

  suspend fun getCancelReason(): NorranixApi<List<RentReason>> {
    val request = mainRequest().postExecutor
    request.url("v6/huanzu/getYuanyins")
    request.setReqType("get-huanzu-yuanyins")
    return request.execute<NorranixApi<List<RentReason>>>(CancelReasonResultType().type).body!!
  }

  /**
   * Each token subclass lets `.type` carry the full generic type, including nested lists, to
   * `execute` at runtime.
   */
  class RoomListResultType :
    TypeToken<NorranixApi<List<ChangeRentRoomList>>>()

  class InfoResultType : TypeToken<NorranixApi<RenewalIndex>>()

  class ApplyResultType : TypeToken<NorranixApi<RenewalIndex>>()

  class CancelResultType : TypeToken<NorranixApi<Any>>()

  class CancelReasonResultType : TypeToken<NorranixApi<List<RentReason>>>()
}
