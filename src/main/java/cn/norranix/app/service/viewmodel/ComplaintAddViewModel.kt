package cn.norranix.app.service.viewmodel

import android.app.Application
import android.os.Bundle

import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.lifecycle.MutableLiveData

import cn.norranix.app.common.entity.ImageEntity
import cn.norranix.app.common.entity.LeaseContract
import cn.norranix.app.service.entity.ComplaintType
import cn.norranix.app.service.service.ComplaintService
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

import app.cache.livedata.ArgsViewModel
import app.cache.livedata.ObservableLiveData
import app.cache.storage.CacheProvider
import app.navigator.BundleSource

class ComplaintAddViewModel(
    override val savedState: Bundle?,
    application: Application
) :
    ArgsViewModel(savedState, application), BundleSource, CacheProvider {
    private val leaseContract by observeResult<LeaseContract>("user_lease")
    private val complaintService = ComplaintService()
    val selectedType = MutableLiveData<ComplaintType>()
    /**
     * Starts empty, so a submit with no images sends "".
     */
    val selectedImages = ObservableLiveData<List<ImageEntity>>(emptyList())
    val complaintContent = ObservableLiveData("")
    val typeListLiveData = ApiLiveData<List<ComplaintType>>(onStart = {
        val dataType = ComplaintTypeListTypeToken().type
        // Runs the request for the given data type and passes the result to the observers
        AppCompatDelegateImpl.i.K1(
            this@ComplaintAddViewModel,
            dataType,
            { complaintService.getComplaintTypes() },
            true,
            true,
            null,
            true
        ) { notifyObserversWithApi(it) }
    })
    /**
     * If no type is selected, the id goes out as null. Image URLs are joined with commas, and a
     * null url becomes an empty entry so positions stay put. For example, urls "a", null and "b"
     * give "a,,b".
     */
    val submitLiveData = ApiLiveData<Any>(false) {
        complaintService.addComplaint(
            leaseContract.fangjian_id,
            selectedType.value?.id,
            complaintContent.value,
            selectedImages.value.joinToString(",") { it.url ?: "" }
        )
    }
}
