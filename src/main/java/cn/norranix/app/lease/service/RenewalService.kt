/*
 * Sends POST requests to four "v6_1/xuzu" endpoints and returns each parsed response as a
 * NorranixApi wrapper. Each method takes an executor from mainRequest(), sets the endpoint path,
 * form parameters and a request-type tag, then executes it as a suspend call. The response is
 * parsed through a TypeToken of the full generic type. The class holds no state of its own, so the
 * methods can be called in any order.
 */
package cn.norranix.app.lease.service

import app.http.param
import app.http.url
import app.http.TypeToken
import cn.norranix.app.common.entity.PayOrder
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.lease.entity.RenewalInfo
import cn.norranix.app.lease.service.entity.RenewalIndex
import cn.norranix.coresdk.http.OkHttpExecutor

class RenewalService {
    suspend fun applyRenewal(
        room_id: Int,
        butler_id: Int?,
    ): NorranixApi<RenewalIndex> {
        val exe = mainRequest().postExecutor
        exe.url("v6_1/xuzu/doXuzuShenqing")
        exe.param("fangjian_id", room_id)
        exe.param("guanjia_id", butler_id)
        exe.setReqType("do-xuzu-shenqing")
        // The anonymous subclass keeps the generic argument at runtime, so the full
        // NorranixApi<RenewalIndex> type survives erasure and can be used to parse the response.
        val type = object : TypeToken<NorranixApi<RenewalIndex>>() {}.getType()
        // The cast throws ClassCastException if postExecutor is not an OkHttpExecutor, and body!!
        // throws NullPointerException when no body was parsed, so callers only ever see a non-null
        // result or an exception.
        return (exe as OkHttpExecutor).execute<NorranixApi<RenewalIndex>>(type).body!!
    }

    suspend fun createRenewalPayOrder(
        room_bianhao: String,
        qianyue_id: Int,
        payWay: Int,
        yhq_bianhao: String,
        is_hetong: Int,
        useDou: Boolean,
    ): NorranixApi<PayOrder> {
        val exe = mainRequest().postExecutor
        exe.url("v6_1/xuzu/doPayNew")
        exe.param("fangjian_bianhao", room_bianhao)
        exe.param("qianyue_id", qianyue_id)
        exe.param("pay_way", payWay)
        exe.param("yhq_bianhao", yhq_bianhao)
        exe.param("is_hetong", is_hetong)
        // The Boolean is sent as an integer flag: true becomes use_dou=1 and false becomes
        // use_dou=0.
        exe.param("use_dou", if (useDou) 1 else 0)
        exe.setReqType("do-pay")
        val type = object : TypeToken<NorranixApi<PayOrder>>() {}.getType()
        // Here execute is called on the executor without the OkHttpExecutor cast used by the other
        // methods.
        return exe.execute<NorranixApi<PayOrder>>(type).body!!
    }

    suspend fun getRenewalInfo(
        fangjian_id: Int,
    ): NorranixApi<RenewalInfo> {
        val exe = mainRequest().postExecutor
        exe.url("v6_1/xuzu/getXuzuInfo")
        exe.param("fangjian_id", fangjian_id)
        exe.setReqType("get-xuzu-info")
        val type = object : TypeToken<NorranixApi<RenewalInfo>>() {}.getType()
        return (exe as OkHttpExecutor).execute<NorranixApi<RenewalInfo>>(type).body!!
    }

    suspend fun getRenewalStatus(
        fangjian_id: Int,
        without: Int
    ): NorranixApi<RenewalIndex> {
        val exe = mainRequest().postExecutor
        exe.url("v6_1/xuzu/getXuzuStatus")
        exe.param("fangjian_id", fangjian_id)
        // The value passed as without is sent under the key "replay".
        exe.param("replay", without)
        exe.setReqType("get-xuzu-status")
        val type = object : TypeToken<NorranixApi<RenewalIndex>>() {}.getType()
        return (exe as OkHttpExecutor).execute<NorranixApi<RenewalIndex>>(type).body!!
    }
}
