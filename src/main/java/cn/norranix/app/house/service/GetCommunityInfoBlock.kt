package cn.norranix.app.house.service

import androidx.appcompat.app.AppCompatDelegateImpl
import app.core.base.http.TypeReference
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.house.entity.HouseCommunityInfo

/**
 * The community id is fixed at construction, and each run call sends a new request.
 */
class GetCommunityInfoBlock(private val id:Int) {
    class CommunityInfoType : TypeReference<NorranixApi<HouseCommunityInfo>>()
    /**
     * 获取小区详情
     */
    suspend fun run(): NorranixApi<HouseCommunityInfo> {
        return mainRequest()
            .getPostExecutor()
            .apply {
                AppCompatDelegateImpl.i.C1(this, "v6/xiaoqu/getxiaoquInfo")
                // The constructor id is sent under the key "xiaoqu_id".
                AppCompatDelegateImpl.i.L0(this, "xiaoqu_id", id)
                setReqType("get-xiaoquinfo")
            }.execute(CommunityInfoType().toTypeRef())
            .body!!
    }
}
