/*
 * Exposes the user's credit record by creating one UserCreditService per view model and wrapping
 * its getCredit() call in an ApiLiveData for screens to observe.
 */
package cn.norranix.app.mine.viewmodel

import android.app.Application
import app.cache.livedata.BaseViewModel
import cn.norranix.app.mine.entity.UserCredit
import cn.norranix.app.mine.service.UserCreditService
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

/**
 * 信用记录ViewModel
 */
class UserCreditViewModel(application: Application) : BaseViewModel(application) {

    private val creditService = UserCreditService()
    val creditLiveData: ApiLiveData<UserCredit> = ApiLiveData { creditService.getCredit() }

}
