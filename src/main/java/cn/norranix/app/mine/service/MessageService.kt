/*
 * Wraps two device-message calls: getMessageList pulls one page of MessageList entries, and
 * setMessageAsRead marks one message by id. Each call builds a fresh executor from
 * mainRequest().getPostExecutor() and sets a path, parameters and a request-type tag. It then
 * parses the body through a TypeToken subclass so the generic type survives erasure.
 */
package cn.norranix.app.mine.service


import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.NorranixPage
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.mine.entity.MessageList
import cn.norranix.app.mine.entity.MessageNum
import app.http.param
import app.http.url

class MessageService {

    suspend fun getMessageList(page: Int): NorranixApi<NorranixPage<MessageList>> {
        val executor = mainRequest().getPostExecutor()
        // request path first, then the request parameters
        executor.url("v6/message/getDeviceMsg")
        executor.param("page", page)
        // Page size is fixed at 10 here, while the other services let callers pass row.
        executor.param("row", 10)
        executor.setReqType("get-device-msgs")
        val type = MessageListToken().type()
        val result = executor.execute<NorranixApi<NorranixPage<MessageList>>>(type).body!!
        return result
    }

    suspend fun setMessageAsRead(id: Int): NorranixApi<MessageNum> {
        val executor = mainRequest().getPostExecutor()
        executor.url("v6/message/setDeviceMsg")
        executor.param("id", id)
        executor.setReqType("set-device-msg")
        val type = MessageNumToken().type()
        // The reply is parsed as MessageNum rather than as the message itself, and the !! throws
        // if the body is missing.
        val result = executor.execute<NorranixApi<MessageNum>>(type).body!!
        return result
    }
}
