/*
 * Backs a student certificate form: each field is held in its own live data, and the whole form is
 * sent through StudentCertService. certStatusLiveData loads the current certificate through
 * getCertStatus. applyCertLiveData reads the field values at the moment it runs, together with the
 * global user's mobile.
 */
package cn.norranix.app.mine.viewmodel

import android.app.Application
import cn.norranix.app.common.viewmodel.globalViewModel
import androidx.lifecycle.MutableLiveData
import app.cache.livedata.BaseViewModel
import app.cache.livedata.ObservableLiveData
import cn.norranix.app.common.entity.ImageEntity
import cn.norranix.app.mine.entity.StudentCert
import cn.norranix.app.mine.service.StudentCertService
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

class StudentCertViewModel(application: Application) : BaseViewModel(application) {
    val certService = StudentCertService()
    val realName = ObservableLiveData<String>("")
    val idNumber = ObservableLiveData<String>("")
    val schoolName = ObservableLiveData<String>("")
    val certType = MutableLiveData<Int>()
    val certRemark = ObservableLiveData<String>("")
    val certImages = ObservableLiveData<List<ImageEntity>>(emptyList())

    val certStatusLiveData = ApiLiveData<StudentCert> {
        certService.getCertStatus()
    }

    val applyCertLiveData = ApiLiveData<Any>(false) {
        // With no user loaded, the mobile goes out as an empty string.
        val mobile = globalViewModel.userLiveData.value?.mobile ?: ""
        // Images are sent as one string of their urls joined by "|", and a null url counts as
        // empty. For example, urls a, null and c give "a||c", and no images give an empty string.
        certService.applyCert(
            realName.value,
            mobile,
            idNumber.value,
            schoolName.value,
            certType.value,
            certRemark.value,
            certImages.value.joinToString("|") { it.url ?: "" }
        )
    }
}
