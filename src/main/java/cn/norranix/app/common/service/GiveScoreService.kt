/*
 * Submits point-award requests to the server and, when the server reports success, refreshes the
 * shared user data in the global view model. submitScore does the request and parsing. The two add
 * methods launch it on GlobalScope with a fixed request type and path, and the result is
 * discarded.
 */
package cn.norranix.app.common.service

import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.common.viewmodel.globalViewModels
import app.http.bodyParams
import app.http.url
import cn.norranix.coresdk.baseui.entity.BaseApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GiveScoreService {
    /**
     * Shared view model whose user data is refreshed after a successful submission.
     */
    val globalViewModel: GlobalViewModel by globalViewModels()

    /**
     * 提交积分
     * @param params 请求参数
     * @param reqType 请求类型
     * @param apiPath 请求路径
     * @return BaseApi<Any>
     */
    suspend fun submitScore(
        params: Map<String, Any>,
        reqType: String,
        apiPath: String,
    ): BaseApi<Any> {
        val responseType = ScoreResponseType().getType()
        val executor = mainRequest().postExecutor.apply {
            url(apiPath)
            bodyParams(params)
            setReqType(reqType)
        }
        // The body is parsed as NorranixApi<Any> using the type from ScoreResponseType.
        val okResponse = executor.execute<NorranixApi<Any>>(responseType)
        val data = okResponse.body!! as NorranixApi<Any>
        if (data.success) {
            // 成功后刷新全局数据
            globalViewModel.userLiveData.refresh()
        }
        // Returned whether or not it succeeded, so callers must check success themselves.
        return data
    }

    /**
     * 分享房间送积分
     * @param fangjianId 房间ID
     */
    fun addHouseScore(fangjianId: Int) {
        // Launched in GlobalScope, so the request is not tied to any screen's lifecycle and the
        // caller does not wait for it.
        GlobalScope.launch {
            submitScore(mapOf("room_id" to fangjianId), "share-house-jifen", "v6/Userjifen/shareHouseGiveJifen")
        }
    }

    /**
     * 分享活动送积分
     * @param haiwanId 活动ID
     */
    fun addBellebexScore(haiwanId: Int) {
        GlobalScope.launch {
            submitScore(mapOf("haiwanid" to haiwanId), "share-activities-jifen", "v6/Userjifen/shareActivitiesGiveJifen")
        }
    }
}
