/*
 * Supports changing the bound phone number by wrapping UserPhoneService.getModifyStatus() in an
 * ApiLiveData, with the result typed only as Any.
 */
package cn.norranix.app.mine.viewmodel

import android.app.Application
import app.cache.livedata.BaseViewModel
import cn.norranix.app.mine.service.UserPhoneService
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

/**
 * 用户换绑手机号
 */
class UserPhoneViewModel(application: Application) : BaseViewModel(application) {

    private val phoneService = UserPhoneService()
    val modifyStatusLiveData: ApiLiveData<Any> = ApiLiveData { phoneService.getModifyStatus() }
}
