package cn.norranix.app.service.service

import androidx.appcompat.app.AppCompatDelegateImpl
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.service.entity.ServiceRemind
import cn.norranix.coresdk.http.OkHttpExecutor
import sdk.core.http.request.TypeHolder

class RemindService {
    /**
     * This takes no arguments. The body!! assertion throws NullPointerException if the response
     * has no body.
     */
    suspend fun getReminds(): NorranixApi<List<ServiceRemind>> {
        return (mainRequest().getPostExecutor().apply {
            AppCompatDelegateImpl.i.C1(this, "v6/Fuwu/getBillAndXuzuNotice")
            setReqType("get-bill-xuzu-notice")
        } as OkHttpExecutor).execute(RemindListType().type).body!!
    }

    class RemindListType : TypeHolder<NorranixApi<List<ServiceRemind>>>()
}
