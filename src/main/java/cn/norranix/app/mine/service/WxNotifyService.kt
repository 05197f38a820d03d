/*
 * Sends the WeChat bind, unbind and notify-status POST requests and returns the parsed user
 * result. Each method builds its request on a new post executor from mainRequest(), setting the
 * path, parameters and request type. It then runs the request with its own type token, so the body
 * parses as NorranixApi<User>.
 */
package cn.norranix.app.mine.service

import app.http.param
import app.http.url
import cn.norranix.app.common.entity.User
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.coresdk.http.OkHttpExecutor

class WxNotifyService {
    //绑定、修改、解绑微信
    suspend fun bindWx(wechatAuthCode:String):NorranixApi<User>{
        val executor = mainRequest().postExecutor
        executor.url("v6/weixin/bind")
        executor.param("code", wechatAuthCode)
        executor.setReqType("Weixin-bind")
        // The cast throws ClassCastException if postExecutor is not an OkHttpExecutor.
        val response = (executor as OkHttpExecutor).execute<NorranixApi<User>>(BindResultType().getType())
        // `!!` throws if the response body is null, so callers get an exception, never a null
        // result.
        return response.body!!
    }

    suspend fun unbindWx(): NorranixApi<User> {
        val executor = mainRequest().postExecutor
        executor.url("v6/weixin/unbind")
        executor.setReqType("Weixin-unbind")
        val response = (executor as OkHttpExecutor).execute<NorranixApi<User>>(UnbindResultType().getType())
        return response.body!!
    }

    suspend fun changeWxNotifyStatus(status:Int): NorranixApi<User> {
        val executor = mainRequest().postExecutor
        executor.url("v6/weixin/changeNotifyStatus")
        executor.param("status", status)
        executor.setReqType("Weixin-change-notify-status")
        val response = (executor as OkHttpExecutor).execute<NorranixApi<User>>(ChangeStatusResultType().getType())
        return response.body!!
    }
}
