/*
 * Wraps three repair calls for a room: filing a request, listing past requests page by page, and
 * reading the progress steps of one request. Each call builds on mainRequest().getPostExecutor()
 * and sets a path, parameters and a setReqType label. It then casts to OkHttpExecutor and executes
 * with the type holder that matches its return type. No state is kept between calls.
 */
package cn.norranix.app.service.service

import app.http.param
import app.http.url
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.NorranixPage
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.service.entity.RepairHistory
import cn.norranix.app.service.entity.RepairSchedule
import cn.norranix.coresdk.http.OkHttpExecutor
import app.http.TypeToken as TypeHolder

class RepairService {
    suspend fun addRepair(
        roomId: Int,
        title: String,
        content: String,
        picture: String
    ): NorranixApi<Any> {
        return (mainRequest().getPostExecutor().apply {
            this.url("v6/Baoxiu/addBaoXiu")
            this.param("fangjian_id", roomId)
            this.param("biaoti", title)
            this.param("neirong", content)
            this.param("tupian", picture)
            setReqType("add-baoxiu")
        } as OkHttpExecutor).execute<NorranixApi<Any>>(AddRepairType().type).body!!
    }

    /**
     * page and row are passed through unchanged. The reply is wrapped in NorranixPage, so each
     * call yields one page of RepairHistory.
     */
    suspend fun getRepairHistory(
        roomId: Int,
        page: Int,
        row: Int
    ): NorranixApi<NorranixPage<RepairHistory>> {
        return (mainRequest().getPostExecutor().apply {
            this.url("v6/Baoxiu/getBaoXiuList")
            this.param("fangjian_id", roomId)
            this.param("page", page)
            this.param("row", row)
            setReqType("baoxiu-list")
        } as OkHttpExecutor).execute<NorranixApi<NorranixPage<RepairHistory>>>(RepairHistoryType().type).body!!
    }

    /**
     * id picks one repair request within roomId. The reply is a plain list of RepairSchedule, not
     * a page.
     */
    suspend fun getRepairSchedule(
        roomId: Int,
        id: Int
    ): NorranixApi<List<RepairSchedule>> {
        return (mainRequest().getPostExecutor().apply {
            this.url("v6/Baoxiu/getBaoXiuInfo")
            this.param("fangjian_id", roomId)
            this.param("id", id)
            setReqType("baoxiu-info")
        } as OkHttpExecutor).execute<NorranixApi<List<RepairSchedule>>>(RepairScheduleType().type).body!!
    }

    class AddRepairType : TypeHolder<NorranixApi<Any>>()

    class RepairHistoryType : TypeHolder<NorranixApi<NorranixPage<RepairHistory>>>()

    class RepairScheduleType : TypeHolder<NorranixApi<List<RepairSchedule>>>()
}
