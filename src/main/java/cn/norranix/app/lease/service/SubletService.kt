/*
 * Fetches and posts room sublet data over HTTP. Every method takes the post executor from
 * mainRequest() and, inside apply, sets an endpoint path, form parameters and a request-type tag.
 * It then executes the request with one of the nested TypeToken subclasses, so the response parses
 * into the right generic NorranixApi type. Each method returns the parsed body directly, so a
 * missing body raises an exception instead of returning null.
 */
package cn.norranix.app.lease.service

import app.http.param
import app.http.url
import app.http.TypeToken
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.NorranixPage
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.lease.entity.SubletIndex
import cn.norranix.app.lease.entity.SubletInfo
import cn.norranix.app.lease.entity.SubletList
import cn.norranix.coresdk.http.OkHttpExecutor

class SubletService {
    /**
     * Posts a new sublet record for the room and returns NorranixApi<SubletIndex>, the same shape
     * that getSubletStatus returns.
     */
    suspend fun addSubletInfo(
        fangjianId: Int,
        ruzhuDate: String,
        beizhu: String,
        yulan: Boolean
    ): NorranixApi<SubletIndex> {
        // apply configures the executor and returns that same executor, so execute below sends
        // exactly these parameters.
        val postExecutor = mainRequest().postExecutor.apply {
            url("v6/zhuanzu/add")
            param("fangjian_id", fangjianId)
            param("ruzhu_date", ruzhuDate)
            param("beizhu", beizhu)
            // The flag travels as an integer: true sends yulan=1 and false sends yulan=0.
            param("yulan", if (yulan) 1 else 0)
            setReqType("add-info")
        }

        // The !! throws NullPointerException when execute yields no body, so callers never receive
        // a null result.
        return postExecutor.execute<NorranixApi<SubletIndex>>(AddSubletType().type()).body!!
    }

    /**
     * Get sublet information from API
     */
    suspend fun getSubletInfo(fangjianId: Int): NorranixApi<SubletInfo> {
        return mainRequest().postExecutor
            .apply {
                url("v6/zhuanzu/info")
                param("fangjian_id", fangjianId)
                setReqType("get-info")
            }
            .execute<NorranixApi<SubletInfo>>(SubletInfoType().type())
            .body!!
    }

    /**
     * Get sublet list from API
     */
    suspend fun getSubletList(page: Int, row: Int): NorranixApi<NorranixPage<SubletList>> {
        return mainRequest().postExecutor
            .apply {
                url("v6/zhuanzu/lists")
                // page and row are passed through with no range check here.
                param("page", page)
                param("row", row)
                setReqType("get-list")
            }
            .execute<NorranixApi<NorranixPage<SubletList>>>(SubletListType().type())
            .body!!
    }

    /**
     * Get sublet status from API
     */
    suspend fun getSubletStatus(fangjianId: Int): NorranixApi<SubletIndex> {
        return mainRequest().postExecutor
            .apply {
                url("v6/zhuanzu/status")
                param("fangjian_id", fangjianId)
                setReqType("get-status")
            }
            .execute<NorranixApi<SubletIndex>>(SubletStatusType().type())
            .body!!
    }

    /**
     * Subclassing a generic supertype keeps its type arguments in the class file despite erasure,
     * so each subclass carries the full nested response type.
     */
    class SubletInfoType : TypeToken<NorranixApi<SubletInfo>>()
    class SubletListType : TypeToken<NorranixApi<NorranixPage<SubletList>>>()
    class SubletStatusType : TypeToken<NorranixApi<SubletIndex>>()
    class AddSubletType : TypeToken<NorranixApi<SubletIndex>>()
}
