/*
 * Wraps the rent-out endpoints as suspend functions. Each one builds a request from
 * mainRequest().postExecutor, sets a path, form parameters and a request-type tag, and executes it
 * with a TypeToken so the response parses into the matching NorranixApi wrapper. The methods share
 * no state, and this class imposes no order on their calls. Each one unwraps the body with !!, so
 * a response without a body reaches the caller as a NullPointerException rather than a null.
 */
package cn.norranix.app.lease.service

import app.http.url
import app.http.param
import app.cache.storage.CacheProvider
import app.http.TypeToken
import cn.norranix.app.common.entity.PayOrder
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.lease.entity.RentReason
import cn.norranix.app.lease.service.entity.RenewalIndex
import cn.norranix.app.lease.service.entity.RentOutInfo

class RentOutService : CacheProvider {
    /**
     * roomId goes out as fangjian_id, the key that every room-taking method here uses.
     */
    suspend fun getRentOutInfo(roomId: Int): NorranixApi<RentOutInfo> {
        val builder = mainRequest().postExecutor.also {
            it.url("v6_1/tuizu/getInfo")
            it.param("fangjian_id", roomId)
            it.setReqType("get-tuizu-info")
        }

        // The TypeToken subclass keeps the full generic type NorranixApi<RentOutInfo> at runtime,
        // which a plain class reference would erase to NorranixApi.
        val result = builder.execute<NorranixApi<RentOutInfo>>(RentOutInfoType().type)
        // Only the presence of the body is checked; the NorranixApi wrapper is returned as parsed,
        // and reading its contents is left to the caller.
        return result.body!!
    }

    /**
     * money stays a String end to end, so the amount is sent exactly as the caller formatted it,
     * with no parsing or rounding here.
     */
    suspend fun createRentOutPayOrder(
        money: String,
        payType: Int,
        roomId: Int,
        rentOutId: Int?
    ): NorranixApi<PayOrder> {
        val result = mainRequest().postExecutor.also {
            it.url("v6_1/chongzhi/tuizuCreateOrder")
            it.param("money", money)
            it.param("payType", payType)
            it.param("fangjian_id", roomId)
            // rentOutId may be null and is handed to param unchanged, as are the nullable
            // arguments of the other methods.
            it.param("tuizu_id", rentOutId)
            it.setReqType("tuizu-chongzhi-order")
        }.execute<NorranixApi<PayOrder>>(RentOutPayOrderType().type)

        return result.body!!
    }

    /**
     * time, content and picture are required strings passed through as given, so their format is
     * up to the caller; roomId, rentType and title may be null.
     */
    suspend fun applyRentOut(
        roomId: Int?,
        time: String,
        rentType: Int?,
        title: String?,
        content: String,
        picture: String
    ): NorranixApi<RenewalIndex> {
        val builder = mainRequest().postExecutor.also {
            it.url("v6_1/tuizu/addShenqing")
            it.param("fangjian_id", roomId)
            it.param("shijian", time)
            it.param("type", rentType)
            it.param("title", title)
            it.param("neirong", content)
            it.param("tupian", picture)
            it.setReqType("add-tuizu-shenqing")
        }

        val result = builder.execute<NorranixApi<RenewalIndex>>(ApplyRentOutType().type)
        return result.body!!
    }

    suspend fun confirmDelivery(roomId: Int): NorranixApi<RenewalIndex> {
        val builder = mainRequest().postExecutor.also {
            it.url("v6_1/tuizu/jiaoGeQueRen")
            it.param("fangjian_id", roomId)
            it.setReqType("tuizu-jiaogequeren")
        }

        val result = builder.execute<NorranixApi<RenewalIndex>>(ConfirmDeliveryType().type)
        return result.body!!
    }

    /**
     * Every argument except roomId is nullable, and all are forwarded to param without validation,
     * including the bank, account-name and id_num values.
     */
    suspend fun confirmSettle(
        roomId: Int,
        money: String?,
        bankId: Int?,
        bankName: String?,
        accountName: String?,
        idNum: String?,
        cityId: Int?,
        cityName: String?,
        tempToken: String?
    ): NorranixApi<RenewalIndex> {
        val builder = mainRequest().postExecutor.also {
            it.url("v6_1/tuizu/jieSuanQueRenV2")
            it.param("fangjian_id", roomId)
            it.param("money", money)
            it.param("bank_id", bankId)
            it.param("kaihuhang", bankName)
            it.param("zhanghuming", accountName)
            it.param("id_num", idNum)
            it.param("cityId", cityId)
            it.param("cityName", cityName)
            // Nothing in this class produces tempToken; the caller must supply it.
            it.param("temp_token", tempToken)
            it.setReqType("tuizu-jiesuanqueren")
        }

        val result = builder.execute<NorranixApi<RenewalIndex>>(ConfirmSettleType().type)
        return result.body!!
    }

    /**
     * Any? is used because no payload is read from the cancel response; only the NorranixApi wrapper
     * is returned.
     */
    suspend fun cancelRentOut(roomId: Int): NorranixApi<Any?> {
        val builder = mainRequest().postExecutor.also {
            it.url("v6_1/tuizu/cancelShenQing")
            it.param("fangjian_id", roomId)
            it.setReqType("cancel-tuizu-shenqing")
        }

        val result = builder.execute<NorranixApi<Any?>>(CancelRentOutType().type)
        return result.body!!
    }

    /**
     * 获取退租原因列表
     * API: v6_1/tuizu/getYuanYins
     */
    suspend fun getRentOutReason(): NorranixApi<List<RentReason>> {
        // No parameters are set, so the request carries only its path and request-type tag.
        val builder = mainRequest().postExecutor.also {
            it.url("v6_1/tuizu/getYuanYins")
            it.setReqType("get-tuizu-yuanyins")
        }

        val result = builder.execute<NorranixApi<List<RentReason>>>(RentReasonListType().type)
        return result.body!!
    }

    // ========== Type classes ==========
    class RentOutInfoType : TypeToken<NorranixApi<RentOutInfo>>()
    /**
     * ApplyRentOutType, ConfirmDeliveryType and ConfirmSettleType describe the identical
     * NorranixApi<RenewalIndex> type, so they parse the same way.
     */
    class RentOutPayOrderType : TypeToken<NorranixApi<PayOrder>>()
    class ApplyRentOutType : TypeToken<NorranixApi<RenewalIndex>>()
    class ConfirmDeliveryType : TypeToken<NorranixApi<RenewalIndex>>()
    class ConfirmSettleType : TypeToken<NorranixApi<RenewalIndex>>()
    class CancelRentOutType : TypeToken<NorranixApi<Any?>>()
}
