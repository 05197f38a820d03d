/*
 * Fetches one community's details by id: the id is sent as xiaoqu_id to the community info
 * endpoint, and the reply is decoded into a NorranixApi wrapper of HouseCommunityInfo.
 */
package cn.norranix.app.house.service

import app.http.param
import app.http.url
import app.http.TypeToken
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.house.entity.HouseCommunityInfo

class GetCommunityInfoBlock(private val id:Int) {
    class CommunityInfoType : TypeToken<NorranixApi<HouseCommunityInfo>>()
    /**
     * 获取小区详情
     */
    suspend fun run(): NorranixApi<HouseCommunityInfo> {
        /**
         * The body is force-unwrapped, so an empty response body throws instead of returning null.
         */
        return mainRequest()
            .postExecutor
            .apply {
                url("v6/xiaoqu/getxiaoquInfo")
                param("xiaoqu_id", id)
                setReqType("get-xiaoquinfo")
            }.execute<NorranixApi<HouseCommunityInfo>>(CommunityInfoType().type)
            .body!!
    }
}
