/*
 * Requests a captcha by phone number, starts timer and publishes the response body to captcha;
 * unlike fetchCcCaptcha, it starts the timer whether or not the call succeeded.
 */
package cn.norranix.app.mine.viewmodel


import app.http.Response

import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.mine.entity.Captcha
import cn.norranix.coresdk.http.OkHttpExecutor

import app.mine.viewmodel.CaptchaViewModel
import app.http.param
import app.http.url

internal suspend fun CaptchaViewModel.fetchNorranixCaptcha(mobile: String) {
    val res: Response<NorranixApi<Captcha>> = (mainRequest().postExecutor.apply {
        this.url("v6/user/getCaptchaByPhone")
        this.param("mobile", mobile)
        setReqType("get-captcha")
    } as OkHttpExecutor).execute(NorranixCaptchaResponseType().type)
    timer.start()
    captcha.notifyObserversWithApi(res.body!!)
}
