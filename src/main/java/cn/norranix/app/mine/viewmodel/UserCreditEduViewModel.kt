/*
 * Backs an education record form on UserCreditService: eduLiveData loads the stored record, and
 * addEduLiveData submits the edited fields. As a BundleSource, it hands back the Bundle it was
 * built with. Degree and major are picked NameValue items, while the id and dates are plain
 * strings.
 */
package cn.norranix.app.mine.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.cache.livedata.ArgsViewModel
import app.cache.livedata.ObservableLiveData
import app.navigator.BundleSource
import cn.norranix.app.common.entity.NameValue
import cn.norranix.app.mine.entity.CreditEdu
import cn.norranix.app.mine.service.UserCreditService
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

class UserCreditEduViewModel(bundle: Bundle?, application: Application) :
    ArgsViewModel(bundle, application), BundleSource {
    val savedArgs = bundle
    /**
     * Returns the constructor's Bundle as it was given, so this may be null.
     */
    override fun getArguments(): Bundle? {
        return savedArgs
    }

    override fun <T> observeResult(key: String): Lazy<T?> {
        // Adds nothing; the call goes straight to the ArgsViewModel implementation.
        return super.observeResult(key)
    }

    val creditService = UserCreditService()
    val eduId = ObservableLiveData<String>("")
    val eduDegree = MutableLiveData<NameValue>()
    val eduMajor = MutableLiveData<NameValue>()
    val eduStartTime = ObservableLiveData<String>("")
    val eduEndTime = ObservableLiveData<String>("")
    val eduLiveData = ApiLiveData<CreditEdu>() {
        creditService.getCreditEdu()
    }
    val addEduLiveData = ApiLiveData<Any>(false) {
        // An unpicked degree or major is sent as an empty string instead of null.
        val degree = eduDegree.value?.`val` ?: ""
        val major = eduMajor.value?.`val` ?: ""
        creditService.addCreditEdu(
            eduId.value,
            degree,
            major,
            eduStartTime.value,
            eduEndTime.value
        )
    }
}
