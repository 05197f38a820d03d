/*
 * Requests a captcha for a mobile number, optionally asking the server to check the user, then
 * publishes the result to ccCaptcha and starts ccTimer only when the call succeeded.
 */
package cn.norranix.app.mine.viewmodel


import app.http.Response

import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.mine.entity.Captcha

import app.mine.viewmodel.CaptchaViewModel
import app.http.param
import app.http.url

internal suspend fun CaptchaViewModel.fetchCcCaptcha(mobile: String, checkUser: Boolean) {
    val res: Response<NorranixApi<Captcha>> = mainRequest().postExecutor.apply {
        this.url("v6/user/getCaptcha")
        this.param("mobile", mobile)
        // The Boolean is sent as 1 for true or 0 for false.
        this.param("checkUser", if (checkUser) 1 else 0)
        setReqType("get-captcha")
    }.execute(CaptchaResponseType().type)
    // Throws if the response has no body.
    val api = res.body!!
    if (api.success) {
        ccTimer.start()
    }
    ccCaptcha.notifyObserversWithApi(api.copy(1))
}
