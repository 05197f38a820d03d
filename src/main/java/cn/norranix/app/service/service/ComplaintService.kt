/*
 * Sends complaints and reads complaint history and complaint types. Each method builds its own
 * request on the mainRequest() executor in the same order: path, params, setReqType tag, then
 * execute with a type token for the nested generic result. Each returns the body through !!, so a
 * null body throws a NullPointerException. The methods keep no state of their own.
 */
package cn.norranix.app.service.service

import app.http.param
import app.http.url
import app.http.TypeToken as TypeHolder
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.NorranixPage
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.service.entity.ComplaintHistory
import cn.norranix.app.service.entity.ComplaintType

/**
 * 投诉服务
 */
class ComplaintService {

    /**
     * 提交投诉
     *
     * @param roomId 房间id
     * @param categoryId 投诉类型id
     * @param content 投诉内容
     * @param image 投诉图片
     */
    suspend fun addComplaint(
        roomId: Int,
        categoryId: Int?,
        content: String,
        image: String,
    ): NorranixApi<Any> {
        val executor = mainRequest().postExecutor
        executor.url("v6/Tousu/addTouSu")
        executor.param("fangjian_id", roomId)
        // categoryId may be null and is handed to param unchanged, so param decides what the
        // server receives when it is null.
        executor.param("fenlei", categoryId)
        executor.param("neirong", content)
        executor.param("tupian", image)
        executor.setReqType("add-tousu")
        // The payload type is Any, so callers get no typed data back from a submission.
        val type = object : TypeHolder<NorranixApi<Any>>() {}.getType()
        return executor.execute<NorranixApi<Any>>(type).body!!
    }

    /**
     * 获取历史投诉
     *
     * @param page 当前页数
     * @param row 每页显示的数量
     * @return 历史投诉
     */
    suspend fun getComplaintHistory(
        page: Int,
        row: Int,
    ): NorranixApi<NorranixPage<ComplaintHistory>> {
        val executor = mainRequest().postExecutor
        executor.url("v6/Tousu/getTouSuList")
        executor.param("page", page)
        executor.param("row", row)
        executor.setReqType("tousu-list")
        // History comes back as a NorranixPage of ComplaintHistory, and page and row are sent
        // unchanged.
        val type = object : TypeHolder<NorranixApi<NorranixPage<ComplaintHistory>>>() {}.getType()
        return executor.execute<NorranixApi<NorranixPage<ComplaintHistory>>>(type).body!!
    }

    /**
     * 获取投诉类型
     */
    suspend fun getComplaintTypes(): NorranixApi<List<ComplaintType>> {
        val executor = mainRequest().postExecutor
        executor.url("v6/Tousu/getTouSuType")
        executor.setReqType("get-tousu-type")
        val type = object : TypeHolder<NorranixApi<List<ComplaintType>>>() {}.getType()
        return executor.execute<NorranixApi<List<ComplaintType>>>(type).body!!
    }
}
