/*
 * Fetches a room's cleaning plans with one request on the mainRequest() executor and returns the
 * parsed list wrapped in NorranixApi.
 */
package cn.norranix.app.service.service

import app.http.param
import app.http.url
import app.http.TypeToken as TypeHolder
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.service.entity.CleanPlan

class CleanService {
    /**
     * 获取保洁列表
     *
     * @param roomId 房间id
     */
    suspend fun getCleanPlans(
        roomId: Int
    ): NorranixApi<List<CleanPlan>> {
        val executor = mainRequest().postExecutor
        executor.url("v6/Baojie/getBaoJiePlans")
        // Row is fixed at 100 and no page is sent, so this call cannot page past what one request
        // returns.
        executor.param("row", 100)
        executor.param("fangjian_id", roomId)
        executor.setReqType("get-baojieplans")
        val type = object : TypeHolder<NorranixApi<List<CleanPlan>>>() {}.getType()
        return executor.execute<NorranixApi<List<CleanPlan>>>(type).body!!
    }
}
