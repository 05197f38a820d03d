/*
 * Wraps two favourites requests: removing one favourite record by its id, and fetching one page of
 * favourites as HouseHistoryList entries. Both take mainRequest's postExecutor and set the path,
 * parameters and request type. Each then decodes the reply through a TypeToken subclass, so the
 * full generic response type reaches execute.
 */
package cn.norranix.app.house.service

import app.http.param
import app.http.url
import app.http.TypeToken
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.NorranixPage
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.house.entity.HouseHistoryList

class HouseCollectService {
    /** 收藏列表响应类型 */
    class GetCollectListType : TypeToken<NorranixApi<NorranixPage<HouseHistoryList>>>()
    /** 取消收藏响应类型 */
    class DeleteCollectType : TypeToken<NorranixApi<Any>>()

    /**
     * 取消收藏
     * @param id String 收藏记录id
     */
    suspend fun deleteCollect(id:String): NorranixApi<Any> {
        /**
         * A null response body throws on the force-unwrap rather than being returned.
         */
        return mainRequest()
            .postExecutor
            .apply {
                url("v6/shoucang/delshoucang")
                param("id", id)
                setReqType("delete-shoucang")
            }.execute<NorranixApi<Any>>(DeleteCollectType().type)
            .body!!
    }

    /**
     * 收藏列表
     * @param page Int
     */
    suspend fun getCollectList(page:Int): NorranixApi<NorranixPage<HouseHistoryList>> {
        return mainRequest()
            .postExecutor
            .apply {
                url("v6/Shoucang/getShoucang")
                param("page", page)
                // Page size is fixed at 10 rows, so callers choose only the page number.
                param("row", 10)
                setReqType("get-shoucang")
            }.execute<NorranixApi<NorranixPage<HouseHistoryList>>>(GetCollectListType().type)
            .body!!
    }
}
