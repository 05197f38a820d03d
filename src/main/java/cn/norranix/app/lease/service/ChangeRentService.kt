package cn.norranix.app.lease.service

import androidx.appcompat.app.AppCompatDelegateImpl
import app.cache.storage.CacheProvider
import app.http.HttpClient
import app.core.base.http.TypeRef
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.lease.entity.ChangeRentRoomList
import cn.norranix.app.lease.entity.RentReason
import cn.norranix.app.lease.service.entity.RenewalIndex

/**
 * Every call here builds a POST from mainRequest() and returns the parsed body, throwing
 * NullPointerException if the response has none.
 */
class ChangeRentService : CacheProvider {

  /**
   * A fixed string, so every instance reports the same cache key.
   */
  override val cacheKey: String
    get() = "presenter_autokey_"

  suspend fun getRoomList(): NorranixApi<List<ChangeRentRoomList>> {
    // The cast throws ClassCastException if mainRequest() returns anything other than an
    // HttpClient.
    val request = (mainRequest() as HttpClient).post()
    AppCompatDelegateImpl.i.C1(request, "v6/huanzu/getHuanzuRoomList")
    request.setReqType("get-huanzu-roomlist")
    return request.execute<NorranixApi<List<ChangeRentRoomList>>>(RoomListResultType().type).body!!
  }

  suspend fun getInfo(fangjianId: Int): NorranixApi<RenewalIndex> {
    val request = (mainRequest() as HttpClient).post()
    AppCompatDelegateImpl.i.C1(request, "v6/huanzu/info")
    AppCompatDelegateImpl.i.L0(request, "fangjian_id", fangjianId)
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
    val request = (mainRequest() as HttpClient).post()
    AppCompatDelegateImpl.i.C1(request, "v6/huanzu/shenQing")
    AppCompatDelegateImpl.i.L0(request, "fangjian_id", fangjianId)
    AppCompatDelegateImpl.i.L0(request, "shijian", shijian)
    AppCompatDelegateImpl.i.L0(request, "yuyue_id", yuyueId)
    AppCompatDelegateImpl.i.L0(request, "yuyue_time", yuyueTime)
    request.setReqType("add-huanzu-shenqing")
    return request.execute<NorranixApi<RenewalIndex>>(ApplyResultType().type).body!!
  }

  suspend fun cancel(
    fangjianId: Int,
    shijian: String,
    type: Int?,
    neirong: String
  ): NorranixApi<Any> {
    val request = (mainRequest() as HttpClient).post()
    AppCompatDelegateImpl.i.C1(request, "v6/huanzu/cancelShenqing")
    AppCompatDelegateImpl.i.L0(request, "fangjian_id", fangjianId)
    AppCompatDelegateImpl.i.L0(request, "shijian", shijian)
    // type is nullable and is passed on unchanged, null included.
    AppCompatDelegateImpl.i.L0(request, "type", type)
    AppCompatDelegateImpl.i.L0(request, "neirong", neirong)
    request.setReqType("cancel-huanzu-shenqing")
    return request.execute<NorranixApi<Any>>(CancelResultType().type).body!!
  }

  suspend fun getCancelReason(): NorranixApi<List<RentReason>> {
    val request = (mainRequest() as HttpClient).post()
    AppCompatDelegateImpl.i.C1(request, "v6/huanzu/getYuanyins")
    request.setReqType("get-huanzu-yuanyins")
    return request.execute<NorranixApi<List<RentReason>>>(CancelReasonResultType().type).body!!
  }

  /**
   * One named subclass per call keeps the full generic argument in the class signature, which type
   * erasure would drop from a plain type argument.
   */
  class RoomListResultType :
    TypeRef<NorranixApi<List<ChangeRentRoomList>>>()

  class InfoResultType : TypeRef<NorranixApi<RenewalIndex>>()

  class ApplyResultType : TypeRef<NorranixApi<RenewalIndex>>()

  class CancelResultType : TypeRef<NorranixApi<Any>>()

  class CancelReasonResultType : TypeRef<NorranixApi<List<RentReason>>>()
}
