/*
 * Backs a job record form on UserCreditService: jobLiveData loads the stored record, and
 * addJobLiveData submits the fields. The start time and status are picked NameValue items, while
 * the id, title and end time are strings.
 */
package cn.norranix.app.mine.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.cache.livedata.BaseViewModel
import app.cache.livedata.ObservableLiveData
import cn.norranix.app.common.entity.NameValue
import cn.norranix.app.mine.entity.CreditJob
import cn.norranix.app.mine.service.UserCreditService
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

class UserCreditJobViewModel(application: Application) : BaseViewModel(application) {
    val creditService = UserCreditService()
    val jobId = ObservableLiveData<String>("")
    val jobTitle = ObservableLiveData<String>("")
    val jobStartTime = MutableLiveData<NameValue>()
    val jobEndTime = ObservableLiveData<String>("")
    val jobStatus = MutableLiveData<NameValue>()
    val jobLiveData = ApiLiveData<CreditJob>() {
        creditService.getCreditJob()
    }
    val addJobLiveData = ApiLiveData<Any>(false) {
        // An unpicked start time or status is sent as an empty string.
        val startTime = jobStartTime.value?.`val` ?: ""
        val status = jobStatus.value?.`val` ?: ""
        // The arguments go in the order id, title, end time, start time, status.
        creditService.addCreditJob(
            jobId.value,
            jobTitle.value,
            jobEndTime.value,
            startTime,
            status
        )
    }
}
