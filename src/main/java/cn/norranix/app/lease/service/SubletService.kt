package cn.norranix.app.lease.service

import androidx.appcompat.app.AppCompatDelegateImpl
import app.core.net.http.TypeToken
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.NorranixPage
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.reqType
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
        val postExecutor: OkHttpExecutor = mainRequest().postExecutor.apply {
            AppCompatDelegateImpl.i.C1(this, "v6/zhuanzu/add")
            AppCompatDelegateImpl.i.L0(this, "fangjian_id", fangjianId)
            AppCompatDelegateImpl.i.L0(this, "ruzhu_date", ruzhuDate)
            AppCompatDelegateImpl.i.L0(this, "beizhu", beizhu)
            // The flag is sent as an integer, 1 for true and 0 for false, not as a boolean.
            AppCompatDelegateImpl.i.L0(this, "yulan", if (yulan) 1 else 0)
            // Each of the four methods sets a different reqType string.
            reqType = "add-info"
        }

        // The !! throws NullPointerException when the response has no body, so callers get an
        // exception instead of null.
        return postExecutor.execute(AddSubletType().type()).body!!
    }

    /**
     * Get sublet information from API
     */
    suspend fun getSubletInfo(fangjianId: Int): NorranixApi<SubletInfo> {
        return mainRequest().postExecutor
            .apply {
                AppCompatDelegateImpl.i.C1(this, "v6/zhuanzu/info")
                AppCompatDelegateImpl.i.L0(this, "fangjian_id", fangjianId)
                reqType = "get-info"
            }
            .execute(SubletInfoType().type())
            .body!!
    }

    /**
     * Get sublet list from API
     */
    suspend fun getSubletList(page: Int, row: Int): NorranixApi<NorranixPage<SubletList>> {
        return mainRequest().postExecutor
            .apply {
                AppCompatDelegateImpl.i.C1(this, "v6/zhuanzu/lists")
                AppCompatDelegateImpl.i.L0(this, "page", page)
                AppCompatDelegateImpl.i.L0(this, "row", row)
                reqType = "get-list"
            }
            .execute(SubletListType().type())
            .body!!
    }

    /**
     * Get sublet status from API
     */
    suspend fun getSubletStatus(fangjianId: Int): NorranixApi<SubletIndex> {
        return mainRequest().postExecutor
            .apply {
                AppCompatDelegateImpl.i.C1(this, "v6/zhuanzu/status")
                AppCompatDelegateImpl.i.L0(this, "fangjian_id", fangjianId)
                reqType = "get-status"
            }
            .execute(SubletStatusType().type())
            .body!!
    }

    class SubletInfoType : TypeToken<NorranixApi<SubletInfo>>()
    class SubletListType : TypeToken<NorranixApi<NorranixPage<SubletList>>>()
    /**
     * SubletStatusType and AddSubletType declare the same type argument, but each request keeps
     * its own class.
     */
    class SubletStatusType : TypeToken<NorranixApi<SubletIndex>>()
    class AddSubletType : TypeToken<NorranixApi<SubletIndex>>()
}
