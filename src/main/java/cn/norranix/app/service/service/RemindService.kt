/*
 * Fetches the service reminders with one request that carries no parameters and parses the reply
 * as NorranixApi<List<ServiceRemind>> through RemindListType.
 */
package cn.norranix.app.service.service

import app.http.param
import app.http.url
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.service.entity.ServiceRemind
import cn.norranix.coresdk.http.OkHttpExecutor
import app.http.TypeToken as TypeHolder

class RemindService {
    suspend fun getReminds(): NorranixApi<List<ServiceRemind>> {
        // body!! turns a missing parsed body into a NullPointerException.
        return (mainRequest().getPostExecutor().apply {
            this.url("v6/Fuwu/getBillAndXuzuNotice")
            setReqType("get-bill-xuzu-notice")
        } as OkHttpExecutor).execute<NorranixApi<List<ServiceRemind>>>(RemindListType().type).body!!
    }

    class RemindListType : TypeHolder<NorranixApi<List<ServiceRemind>>>()
}
