package cn.norranix.app.house.service

import androidx.appcompat.app.AppCompatDelegateImpl
import app.core.base.http.TypeReference
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.house.entity.SearchSuggestion

/**
 * 搜索联想
 * @param key String 关键词
 */
class SearchSuggestionBlock(private val key:String) {
    class SearchSuggestionType : TypeReference<NorranixApi<List<SearchSuggestion>>>()
    /**
     * The key is sent under "txt" as given, including an empty string. A missing body throws
     * through body!!.
     */
    suspend fun run(): NorranixApi<List<SearchSuggestion>> {
        return mainRequest()
            .getPostExecutor()
            .apply {
                AppCompatDelegateImpl.i.C1(this, "v6/search/getsuggestion")
                AppCompatDelegateImpl.i.L0(this, "txt", key)
                setReqType("get-suggestion")
            }.execute(SearchSuggestionType().toTypeRef()).body!!
    }
}
