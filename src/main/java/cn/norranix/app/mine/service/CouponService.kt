/*
 * Fetches one page of CouponList entries filtered by status. It builds an executor from
 * mainRequest().getPostExecutor(), sets the path, paging parameters and a request-type tag, and
 * then parses the reply through CouponListToken.
 */
package cn.norranix.app.mine.service

import app.http.param
import app.http.url

import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.NorranixPage
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.mine.entity.CouponList

class CouponService {

    suspend fun getCouponList(status: Int, page: Int, row: Int): NorranixApi<NorranixPage<CouponList>> {
        val executor = mainRequest().getPostExecutor()
        // request path first, then the request parameters
        executor.url("v6/youhuiquan/lists")
        executor.param("status", status)
        executor.param("page", page)
        executor.param("row", row)
        executor.setReqType("get-my-youhuiquan")
        val type = CouponListToken().type()
        // The !! throws when the reply has no body, so callers get an exception rather than null.
        return executor.execute<NorranixApi<NorranixPage<CouponList>>>(type).body!!
    }
}
