/*
 * Exposes the reminder list fetched by RemindService as remindList, the single public value of the
 * service screen.
 */
package cn.norranix.app.service.viewmodel

import android.app.Application
import app.cache.livedata.BaseViewModel
import cn.norranix.app.service.service.RemindService
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

class ServiceViewModel(application: Application) : BaseViewModel(application) {

    private val remindService = RemindService()

    val remindList = ApiLiveData(false) {
        remindService.getReminds()
    }

}
