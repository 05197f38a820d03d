/*
 * Holds the phone number and code typed by the user, binds them through UserLoginService and
 * exposes the returned User as bindResult.
 */
package cn.norranix.app.mine.viewmodel

import android.app.Application

import app.cache.livedata.BaseViewModel
import app.cache.livedata.ObservableLiveData

import cn.norranix.app.common.entity.User
import cn.norranix.app.mine.service.UserLoginService
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

class BindPhoneViewModel(application: Application) : BaseViewModel(application){
    val userLoginService = UserLoginService()

    val phone = ObservableLiveData<String>("")
    val code = ObservableLiveData<String>("")
    val bindResult = ApiLiveData<User>(false){
        // The third argument is a new random six-digit string, from 100000 to 999999 inclusive,
        // drawn on every call.
        userLoginService.bindPhone(phone.value,this@BindPhoneViewModel.code.value,(100000..999999).random().toString())
    }
}
