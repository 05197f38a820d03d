package cn.norranix.app.lease.service

import androidx.appcompat.app.AppCompatDelegateImpl
import app.http.HttpClient
import sdk.network.http.request.TypeReference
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
        // The cast throws ClassCastException if mainRequest() returns anything other than an
        // HttpClient.
        val exe = (mainRequest() as HttpClient).newExecutor()
        AppCompatDelegateImpl.i.C1(exe, "v6_1/xuzu/doXuzuShenqing")
        AppCompatDelegateImpl.i.L0(exe, "fangjian_id", room_id)
        AppCompatDelegateImpl.i.L0(exe, "guanjia_id", butler_id)
        exe.setReqType("do-xuzu-shenqing")
        // The anonymous subclass keeps the generic argument at runtime, so the full
        // NorranixApi<RenewalIndex> type survives erasure and can be used to parse the response.
        val type = object : TypeReference<NorranixApi<RenewalIndex>>() {}.getType()
        // The !! throws NullPointerException when the response body is null, so callers get an
        // exception instead of a null result.
        return (exe as OkHttpExecutor).execute(type).body!!
    }

    suspend fun createRenewalPayOrder(
        room_bianhao: String,
        qianyue_id: Int,
        payWay: Int,
        yhq_bianhao: String,
        is_hetong: Int,
        useDou: Boolean,
    ): NorranixApi<PayOrder> {
        val exe = (mainRequest() as HttpClient).newExecutor()
        AppCompatDelegateImpl.i.C1(exe, "v6_1/xuzu/doPayNew")
        AppCompatDelegateImpl.i.L0(exe, "fangjian_bianhao", room_bianhao)
        AppCompatDelegateImpl.i.L0(exe, "qianyue_id", qianyue_id)
        AppCompatDelegateImpl.i.L0(exe, "pay_way", payWay)
        AppCompatDelegateImpl.i.L0(exe, "yhq_bianhao", yhq_bianhao)
        AppCompatDelegateImpl.i.L0(exe, "is_hetong", is_hetong)
        // The flag is sent as 1 or 0, never as true or false.
        AppCompatDelegateImpl.i.L0(exe, "use_dou", if (useDou) 1 else 0)
        exe.setReqType("do-pay")
        val type = object : TypeReference<NorranixApi<PayOrder>>() {}.getType()
        // Like the others, a null body throws here instead of returning null.
        return exe.execute(type).body!!
    }

    suspend fun getRenewalInfo(
        fangjian_id: Int,
    ): NorranixApi<RenewalInfo> {
        val exe = (mainRequest() as HttpClient).newExecutor()
        AppCompatDelegateImpl.i.C1(exe, "v6_1/xuzu/getXuzuInfo")
        AppCompatDelegateImpl.i.L0(exe, "fangjian_id", fangjian_id)
        exe.setReqType("get-xuzu-info")
        val type = object : TypeReference<NorranixApi<RenewalInfo>>() {}.getType()
        return (exe as OkHttpExecutor).execute(type).body!!
    }

    suspend fun getRenewalStatus(
        fangjian_id: Int,
        without: Int
    ): NorranixApi<RenewalIndex> {
        val exe = (mainRequest() as HttpClient).newExecutor()
        AppCompatDelegateImpl.i.C1(exe, "v6_1/xuzu/getXuzuStatus")
        AppCompatDelegateImpl.i.L0(exe, "fangjian_id", fangjian_id)
        // The without argument is sent under the key "replay".
        AppCompatDelegateImpl.i.L0(exe, "replay", without)
        exe.setReqType("get-xuzu-status")
        val type = object : TypeReference<NorranixApi<RenewalIndex>>() {}.getType()
        return (exe as OkHttpExecutor).execute(type).body!!
    }
}
