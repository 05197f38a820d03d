package cn.norranix.app.house.service

import androidx.appcompat.app.AppCompatDelegateImpl
import app.core.base.http.TypeReference
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.house.entity.SearchSuggestion

class PopularSearchesBlock {
    class PopularSearchesType : TypeReference<NorranixApi<List<SearchSuggestion>>>()
    /** 获取热门搜索词 */
    suspend fun run(): NorranixApi<List<SearchSuggestion>> {
        /**
         * Only the path and request type are set, with no parameters. A missing body throws
         * through body!!.
         */
        return mainRequest()
            .getPostExecutor()
            .apply {
                AppCompatDelegateImpl.i.C1(this, "v6/search/getsearchtxts")
                setReqType("get-searchtxts")
            }.execute(PopularSearchesType().toTypeRef()).body!!
    }
}
