package cn.norranix.app.service.service

import androidx.appcompat.app.AppCompatDelegateImpl
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.coresdk.http.OkHttpExecutor
import sdk.core.http.request.TypeHolder

/**
 * Each method builds one POST request, runs it and returns the response body. None of them catches
 * errors, so any failure reaches the caller.
 */
class EvaluationService {
    suspend fun addCleanEvaluation(
        roomId: Int?,
        id: Int,
        score: Int,
        content: String,
        picture: String
    ): NorranixApi<Any> {
        // The cast throws ClassCastException if this executor is not an OkHttpExecutor. The body!!
        // assertion throws NullPointerException when the response has no body.
        return (mainRequest().getPostExecutor().apply {
            AppCompatDelegateImpl.i.C1(this, "v6/Baojie/addBaoJieHuiFang")
            // roomId is the only nullable argument here and is passed on unchanged.
            AppCompatDelegateImpl.i.L0(this, "fangjian_id", roomId)
            AppCompatDelegateImpl.i.L0(this, "id", id)
            AppCompatDelegateImpl.i.L0(this, "fen", score)
            AppCompatDelegateImpl.i.L0(this, "neirong", content)
            AppCompatDelegateImpl.i.L0(this, "tupian", picture)
            setReqType("add-baojiehuifang")
        } as OkHttpExecutor).execute(CleanEvaluationType().type).body!!
    }

    suspend fun addRepairEvaluation(
        roomId: Int?,
        id: Int,
        score: Int,
        content: String,
        picture: String
    ): NorranixApi<Any> {
        return (mainRequest().getPostExecutor().apply {
            AppCompatDelegateImpl.i.C1(this, "v6/Baoxiu/addBaoXiuHuiFang")
            AppCompatDelegateImpl.i.L0(this, "fangjian_id", roomId)
            AppCompatDelegateImpl.i.L0(this, "id", id)
            AppCompatDelegateImpl.i.L0(this, "fen", score)
            AppCompatDelegateImpl.i.L0(this, "neirong", content)
            AppCompatDelegateImpl.i.L0(this, "tupian", picture)
            setReqType("add-baoxiuhuifang")
        } as OkHttpExecutor).execute(RepairEvaluationType().type).body!!
    }

    /**
     * Unlike the clean and repair variants, this sends no room id and no picture.
     */
    suspend fun addOnlinesignEvaluation(
        qianyueId: Int,
        score: Int,
        content: String
    ): NorranixApi<Any> {
        return (mainRequest().getPostExecutor().apply {
            AppCompatDelegateImpl.i.C1(this, "v6_1/qianyue/addPingjia")
            AppCompatDelegateImpl.i.L0(this, "qianyue_id", qianyueId)
            AppCompatDelegateImpl.i.L0(this, "score", score)
            AppCompatDelegateImpl.i.L0(this, "content", content)
            setReqType("add-pingjia")
        } as OkHttpExecutor).execute(OnlineSignEvaluationType().type).body!!
    }

    suspend fun addReserveEvaluation(
        yyid: Int,
        rating: Int,
        content: String
    ): NorranixApi<Any> {
        return (mainRequest().getPostExecutor().apply {
            AppCompatDelegateImpl.i.C1(this, "v6/Yuyue/addYuYueReview")
            AppCompatDelegateImpl.i.L0(this, "yyid", yyid)
            AppCompatDelegateImpl.i.L0(this, "rating", rating)
            AppCompatDelegateImpl.i.L0(this, "content", content)
            setReqType("add-yuyue-review")
        } as OkHttpExecutor).execute(ReserveEvaluationType().type).body!!
    }

    /**
     * These are subclasses so that the full generic argument stays readable at runtime instead of
     * being erased.
     */
    class CleanEvaluationType : TypeHolder<NorranixApi<Any>>()

    class RepairEvaluationType : TypeHolder<NorranixApi<Any>>()

    class OnlineSignEvaluationType : TypeHolder<NorranixApi<Any>>()

    class ReserveEvaluationType : TypeHolder<NorranixApi<Any>>()
}
