/*
 * Sends ratings to the server for four kinds of service: cleaning, repair, online signing and
 * reservations. Each method starts from mainRequest().getPostExecutor(), sets a path, form
 * parameters and a setReqType label, then casts the executor to OkHttpExecutor. It runs the
 * request with a matching type holder so the reply is parsed as NorranixApi<Any>. The methods
 * share no state and can be called in any order.
 */
package cn.norranix.app.service.service

import app.http.param
import app.http.url
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.coresdk.http.OkHttpExecutor
import app.http.TypeToken as TypeHolder

class EvaluationService {
    /**
     * Cleaning and repair ratings send the same five fields and differ only in path and label.
     * roomId is nullable and is handed to param as given.
     */
    suspend fun addCleanEvaluation(
        roomId: Int?,
        id: Int,
        score: Int,
        content: String,
        picture: String
    ): NorranixApi<Any> {
        // The cast throws ClassCastException if the executor is not an OkHttpExecutor. body!!
        // throws NullPointerException when there is no parsed body, so callers get an exception
        // rather than null.
        return (mainRequest().getPostExecutor().apply {
            this.url("v6/Baojie/addBaoJieHuiFang")
            this.param("fangjian_id", roomId)
            this.param("id", id)
            this.param("fen", score)
            this.param("neirong", content)
            this.param("tupian", picture)
            setReqType("add-baojiehuifang")
        } as OkHttpExecutor).execute<NorranixApi<Any>>(CleanEvaluationType().type).body!!
    }

    suspend fun addRepairEvaluation(
        roomId: Int?,
        id: Int,
        score: Int,
        content: String,
        picture: String
    ): NorranixApi<Any> {
        return (mainRequest().getPostExecutor().apply {
            this.url("v6/Baoxiu/addBaoXiuHuiFang")
            this.param("fangjian_id", roomId)
            this.param("id", id)
            this.param("fen", score)
            this.param("neirong", content)
            this.param("tupian", picture)
            setReqType("add-baoxiuhuifang")
        } as OkHttpExecutor).execute<NorranixApi<Any>>(RepairEvaluationType().type).body!!
    }

    /**
     * Online-sign and reservation ratings send no room or picture, only an id, a score and text,
     * each under its own parameter names.
     */
    suspend fun addOnlinesignEvaluation(
        qianyueId: Int,
        score: Int,
        content: String
    ): NorranixApi<Any> {
        return (mainRequest().getPostExecutor().apply {
            this.url("v6_1/qianyue/addPingjia")
            this.param("qianyue_id", qianyueId)
            this.param("score", score)
            this.param("content", content)
            setReqType("add-pingjia")
        } as OkHttpExecutor).execute<NorranixApi<Any>>(OnlineSignEvaluationType().type).body!!
    }

    suspend fun addReserveEvaluation(
        yyid: Int,
        rating: Int,
        content: String
    ): NorranixApi<Any> {
        return (mainRequest().getPostExecutor().apply {
            this.url("v6/Yuyue/addYuYueReview")
            this.param("yyid", yyid)
            this.param("rating", rating)
            this.param("content", content)
            setReqType("add-yuyue-review")
        } as OkHttpExecutor).execute<NorranixApi<Any>>(ReserveEvaluationType().type).body!!
    }

    /**
     * Each holder is a concrete subclass, so its generic argument can be read through .type when
     * the response is parsed.
     */
    class CleanEvaluationType : TypeHolder<NorranixApi<Any>>()

    class RepairEvaluationType : TypeHolder<NorranixApi<Any>>()

    class OnlineSignEvaluationType : TypeHolder<NorranixApi<Any>>()

    class ReserveEvaluationType : TypeHolder<NorranixApi<Any>>()
}
