package cn.norranix.app.house.service

import androidx.appcompat.app.AppCompatDelegateImpl
import app.core.base.http.TypeReference
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.NorranixPage
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.house.entity.HouseHistoryList

/**
 * Each call builds a new request and returns the parsed body.
 */
class HouseCollectService {
    /** 收藏列表响应类型 */
    class GetCollectListType : TypeReference<NorranixApi<NorranixPage<HouseHistoryList>>>()
    /** 取消收藏响应类型 */
    class DeleteCollectType : TypeReference<NorranixApi<Any>>()

    /**
     * 取消收藏
     * @param id String 收藏记录id
     */
    suspend fun deleteCollect(id:String): NorranixApi<Any> {
        /**
         * body!! throws when the response has no body, so callers get an exception, never null.
         */
        return mainRequest()
            .getPostExecutor()
            .apply {
                AppCompatDelegateImpl.i.C1(this, "v6/shoucang/delshoucang")
                AppCompatDelegateImpl.i.L0(this, "id", id)
                setReqType("delete-shoucang")
            }.execute(DeleteCollectType().toTypeRef())
            .body!!
    }

    /**
     * 收藏列表
     * @param page Int
     */
    suspend fun getCollectList(page:Int): NorranixApi<NorranixPage<HouseHistoryList>> {
        return mainRequest()
            .getPostExecutor()
            .apply {
                AppCompatDelegateImpl.i.C1(this, "v6/Shoucang/getShoucang")
                AppCompatDelegateImpl.i.L0(this, "page", page)
                // Page size is fixed at 10 rows, so the page argument selects the page in blocks
                // of 10.
                AppCompatDelegateImpl.i.L0(this, "row", 10)
                setReqType("get-shoucang")
            }.execute(GetCollectListType().toTypeRef())
            .body!!
    }
}
