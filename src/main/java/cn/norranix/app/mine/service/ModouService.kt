/*
 * Provides two Modou calls on the v6_1 path. getModouDetail returns one page of ModouDetail
 * entries for a filter string, and getModouFilter returns an unpaged ModouFilter list. Both build
 * an executor from mainRequest().getPostExecutor(), set the path, parameters and a request-type
 * tag, and then parse through a TypeToken subclass.
 */
package cn.norranix.app.mine.service

import app.http.param
import app.http.url

import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.NorranixPage
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.mine.entity.ModouDetail
import cn.norranix.app.mine.entity.ModouFilter

class ModouService {

    suspend fun getModouDetail(filter: String, page: Int, row: Int): NorranixApi<NorranixPage<ModouDetail>> {
        val executor = mainRequest().getPostExecutor()
        // request path first, then the request parameters
        executor.url("v6_1/money/modouMingxi")
        executor.param("page", page)
        executor.param("row", row)
        // The filter string is sent as given, with no check here for empty or unknown values.
        executor.param("filter", filter)
        executor.setReqType("get-my-modou-mingxi")
        val type = ModouDetailToken().type()
        // The !! throws a NullPointerException when the reply has no body, so callers see an
        // exception rather than null.
        val result = executor.execute<NorranixApi<NorranixPage<ModouDetail>>>(type).body!!
        return result
    }

    /**
     * Takes no parameters. The reply is a plain List rather than a NorranixPage, so paging does not
     * apply.
     */
    suspend fun getModouFilter(): NorranixApi<List<ModouFilter>> {
        val executor = mainRequest().getPostExecutor()
        executor.url("v6_1/money/getModouFlowSearch")
        executor.setReqType("get-my-modou-flowsearch")
        val type = ModouFilterListToken().type()
        val result = executor.execute<NorranixApi<List<ModouFilter>>>(type).body!!
        return result
    }
}
