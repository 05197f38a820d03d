/*
 * Sends the account login, registration, third-party login and phone-binding requests. Each method
 * builds a new POST executor from mainRequest(), chains the url and params, then tags it with
 * setReqType before execute. Every response is parsed into NorranixApi<User>. The methods share no
 * state, so they can be called in any order.
 */
package cn.norranix.app.mine.service

import app.http.TypeToken
import app.http.param
import app.http.url
import cn.norranix.app.common.entity.User
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.coresdk.baseui.util.toJson

/**
 * Each nested token subclass exists so that `.type` carries the full generic NorranixApi<User>, which
 * a plain class literal would erase.
 */
class UserLoginService {
    /**
     * 普通登录
     */
    class CheckLoginToken : TypeToken<NorranixApi<User>>()

    /**
     * Mobile and password are trimmed, but tokenSuffix is sent unchanged, so any whitespace in it
     * reaches the server.
     */
    suspend fun chkLogin(mobile: String, password: String, tokenSuffix: String): NorranixApi<User> {
        val executor =
            mainRequest().getPostExecutor().url("v6/user/chkLogin").param("mobile", mobile.trim())
                .param("password", password.trim()).param("tokenSuffix", tokenSuffix)
        executor.setReqType("check-login")
        /**
         * body!! makes a null response body throw NullPointerException from this suspend call
         * instead of returning null.
         */
        return executor.execute<NorranixApi<User>>(CheckLoginToken().type).body!!
    }

    /**
     * 验证码登录
     */
    class YzmLoginToken : TypeToken<NorranixApi<User>>()

    /**
     * Mobile and code are trimmed, while tokenSuffix is sent as given.
     */
    suspend fun yzmLogin(mobile: String, yzm: String, tokenSuffix: String): NorranixApi<User> {
        val executor =
            mainRequest().getPostExecutor().url("v6/user/yzmLogin").param("mobile", mobile.trim())
                .param("yzm", yzm.trim()).param("tokenSuffix", tokenSuffix)
        executor.setReqType("yzm-login")
        return executor.execute<NorranixApi<User>>(YzmLoginToken().type).body!!
    }

    /**
     * 注册
     */
    class RegisterToken : TypeToken<NorranixApi<User>>()

    /**
     * All three inputs are trimmed, and unlike the two login calls no tokenSuffix is sent.
     */
    suspend fun register(mobile: String, password: String, yzm: String): NorranixApi<User> {
        val executor =
            mainRequest().getPostExecutor().url("v6/user/reg").param("mobile", mobile.trim())
                .param("password", password.trim()).param("yzm", yzm.trim())
        executor.setReqType("register")
        return executor.execute<NorranixApi<User>>(RegisterToken().type).body!!
    }

    /**
     * 第三方登录
     */
    class ThirdLoginToken : TypeToken<NorranixApi<User>>()

    /**
     * The code is not trimmed; extra is serialized with toJson, and a null extra passes null to
     * param.
     */
    suspend fun thirdLogin(code: String, type: Int, extra: Any?): NorranixApi<User> {
        val executor =
            mainRequest().getPostExecutor().url("v6/user/thirdLogin").param("code", code).param("type", type).param("extra", extra?.toJson())
        executor.setReqType("third-login")
        return executor.execute<NorranixApi<User>>(ThirdLoginToken().type).body!!
    }

    /**
     * 第三方登录后绑定手机号
     */
    class BindPhoneToken : TypeToken<NorranixApi<User>>()

    suspend fun bindPhone(
        phone: String,
        yzm: String,
        password: String,
    ): NorranixApi<User> {
        /**
         * The sent names differ from the Kotlin ones: phone goes as bind_phone and password as
         * set_password, all three trimmed.
         */
        val executor =
            mainRequest().getPostExecutor().url("v6/user/thridBindPhoneNumber").param("bind_phone", phone.trim()).param("yzm", yzm.trim()).param("set_password", password.trim())
        executor.setReqType("third-phone-bind")
        return executor.execute<NorranixApi<User>>(BindPhoneToken().type).body!!
    }
}
