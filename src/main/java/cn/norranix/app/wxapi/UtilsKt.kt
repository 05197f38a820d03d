/*
 * Wraps the WeChat Open SDK: a lazily built api object sends mini-program launch and login
 * requests, and awaitAuth suspends until a login response is posted to the "user_auth_resp" event
 * channel.
 */
package cn.norranix.app.wxapi

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import core.app.CoreApplication
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Created and registered on first access, so every later sendReq goes through this one registered
 * instance.
 */
val api: IWXAPI by lazy {
    WXAPIFactory.createWXAPI(
        CoreApplication.instance,
        "YOUR_WECHAT_APP_ID",
        true
    ).apply {  registerApp("YOUR_WECHAT_APP_ID") }
}

fun launchMiniProgram(userName: String, path: String){
    WXLaunchMiniProgram.Req().apply {
        this.userName = userName
        this.path = path
    }.let { req -> api.sendReq(req) }
}

/**
 * Sends the login request first, then waits; the observer, bound to lifecycleOwner, resumes with
 * the first value it sees, which must be a SendAuth.Resp, and then unsubscribes itself.
 */
suspend fun awaitAuth(lifecycleOwner: LifecycleOwner) = suspendCoroutine<SendAuth.Resp> {
    SendAuth.Req().apply {
        scope = "snsapi_userinfo"
    }.let { api.sendReq(it) }
    LiveEventBus.get<Any>("user_auth_resp").apply {
        observe(lifecycleOwner, object : Observer<Any> {
            override fun onChanged(resp: Any) {
                it.resume(resp as SendAuth.Resp)
                removeObserver(this)
            }
        })
    }
}
