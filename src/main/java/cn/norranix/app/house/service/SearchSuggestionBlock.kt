/*
 * Asks the server for suggestions that match a typed keyword, which is sent as txt. It returns the
 * decoded list of SearchSuggestion wrapped in NorranixApi.
 */
package cn.norranix.app.house.service

import app.http.param
import app.http.url
import app.http.TypeToken
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.house.entity.SearchSuggestion

/**
 * 搜索联想
 * @param key String 关键词
 */
class SearchSuggestionBlock(private val key:String) {
    class SearchSuggestionType : TypeToken<NorranixApi<List<SearchSuggestion>>>()
    suspend fun run(): NorranixApi<List<SearchSuggestion>> {
        /**
         * Each run builds a fresh request, so one block can be run repeatedly with the same key. A
         * null body throws on the force-unwrap.
         */
        return mainRequest()
            .postExecutor
            .apply {
                url("v6/search/getsuggestion")
                param("txt", key)
                setReqType("get-suggestion")
            }.execute<NorranixApi<List<SearchSuggestion>>>(SearchSuggestionType().type).body!!
    }
}
