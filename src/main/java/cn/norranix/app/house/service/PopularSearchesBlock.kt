/*
 * Requests the popular search words from the search endpoint with no parameters. It returns the
 * decoded NorranixApi list of SearchSuggestion and throws if the response body is null.
 */
package cn.norranix.app.house.service

import app.http.url
import app.http.TypeToken
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.house.entity.SearchSuggestion

class PopularSearchesBlock {
    class PopularSearchesType : TypeToken<NorranixApi<List<SearchSuggestion>>>()
    /** 获取热门搜索词 */
    suspend fun run(): NorranixApi<List<SearchSuggestion>> {
        return mainRequest()
            .postExecutor
            .apply {
                url("v6/search/getsearchtxts")
                setReqType("get-searchtxts")
            }.execute<NorranixApi<List<SearchSuggestion>>>(PopularSearchesType().type).body!!
    }
}
