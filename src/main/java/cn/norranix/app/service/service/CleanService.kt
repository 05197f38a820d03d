package cn.norranix.app.service.service

import androidx.appcompat.app.AppCompatDelegateImpl
import app.http.HttpClient
import app.http.TypeHolder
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
        val executor = (mainRequest() as HttpClient).createExecutor()
        AppCompatDelegateImpl.i.C1(executor, "v6/Baojie/getBaoJiePlans")
        // row is fixed at 100 and no page is sent, so callers cannot page through this list.
        AppCompatDelegateImpl.i.L0(executor, "row", 100)
        AppCompatDelegateImpl.i.L0(executor, "fangjian_id", roomId)
        executor.setReqType("get-baojieplans")
        val type = object : TypeHolder<NorranixApi<List<CleanPlan>>>() {}.getType()
        return executor.execute<NorranixApi<List<CleanPlan>>>(type).body!!
    }
}
