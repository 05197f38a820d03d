/*
 * Collects phone, password and verification code input and, when loginLiveData runs, picks one of
 * three service calls. The choice depends on loginType and codeLoginEnabled, and the fields are
 * read at that moment rather than when they change.
 */
package cn.norranix.app.mine.viewmodel

import android.app.Application
import app.cache.livedata.BaseViewModel
import app.cache.livedata.ObservableLiveData
import cn.norranix.app.common.entity.User
import cn.norranix.app.mine.service.UserLoginService
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

/**
 * 用户登录/注册
 */
class UserLoginViewModel(application: Application) : BaseViewModel(application) {
    private val loginService = UserLoginService()

    // 登录类型
    val loginType = ObservableLiveData(0)

    // 手机号
    val phone = ObservableLiveData("")

    // 密码
    val password = ObservableLiveData("")

    // 验证码
    val verifyCode = ObservableLiveData("")

    // 是否验证码登录
    val codeLoginEnabled = ObservableLiveData(false)

    // 登录
    val loginLiveData: ApiLiveData<User> = ApiLiveData(false) {
        // Type 0 with codeLoginEnabled true calls register with the verification code. Type 0 with
        // it false calls yzmLogin with phone and password. Any other type calls chkLogin. Both
        // login calls pass an empty string as their third argument.
        if (loginType.value == 0) {
            if (codeLoginEnabled.value) {
                loginService.register(phone.value, verifyCode.value, password.value)
            } else {
                loginService.yzmLogin(phone.value, password.value, "")
            }
        } else {
            loginService.chkLogin(phone.value, password.value, "")
        }
    }
}
