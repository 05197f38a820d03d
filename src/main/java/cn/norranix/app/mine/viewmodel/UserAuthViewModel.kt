/*
 * Logs a user in by first waiting for doSomethingAfterCheckUser to supply a user, then sending
 * that user's mobile with either the SMS code or the password, plus inviteCode. The passwordLogin
 * flag chooses the service call.
 */
package cn.norranix.app.mine.viewmodel

import android.app.Application
import app.cache.livedata.BaseViewModel
import app.cache.livedata.ObservableLiveData
import cn.norranix.app.common.entity.User
import cn.norranix.app.common.util.doSomethingAfterCheckUser
import cn.norranix.app.mine.service.UserLoginService
import cn.norranix.coresdk.baseui.livedata.ApiLiveData
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class UserAuthViewModel(application: Application) : BaseViewModel(application) {
    val loginService = UserLoginService()
    var inviteCode = ""
    val passwordLogin = ObservableLiveData<Boolean>(true)
    val password = ObservableLiveData<String>("")
    val smsCode = ObservableLiveData<String>("")

    val loginLiveData = ApiLiveData<User>(false) {
        // Suspends until the user check hands over a user
        val loginUser = suspendCoroutine<User> { continuation ->
            doSomethingAfterCheckUser {
                // The callback's receiver is the user that resumes the coroutine. If the callback
                // never runs, the login stays suspended. A second call would make resume throw.
                continuation.resume(this)
            }
        }
        // When the flag is true, yzmLogin gets the SMS code; when it is false, chkLogin gets the
        // password.
        if (passwordLogin.value) {
            loginService.yzmLogin(loginUser.mobile, smsCode.value, inviteCode)
        } else {
            loginService.chkLogin(loginUser.mobile, password.value, inviteCode)
        }
    }
}
