/*
 * Holds the form state for adding a complaint and sends it. The complaint types load from
 * ComplaintService through withRefreshCache with no cache key. The chosen type, the images and the
 * text sit in the three LiveData fields. submitLiveData reads them only when its block runs, so
 * they must be set before submitting.
 */
package cn.norranix.app.service.viewmodel

import android.app.Application
import android.os.Bundle

import cn.norranix.coresdk.baseui.presenter.withRefreshCache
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
    private val bundle: Bundle?,
    application: Application
) :
    ArgsViewModel(bundle, application), BundleSource, CacheProvider {
    override fun getArguments() = bundle
    private val leaseContract by observeResult<LeaseContract>("user_lease")
    private val complaintService = ComplaintService()
    val selectedType = MutableLiveData<ComplaintType>()
    val selectedImages = ObservableLiveData<List<ImageEntity>>(emptyList())
    val complaintContent = ObservableLiveData("")
    val typeListLiveData = ApiLiveData<List<ComplaintType>> {
        val dataType = ComplaintTypeListTypeToken().type
        // Runs the request for the given data type and passes the result to the observers
        this@ComplaintAddViewModel.withRefreshCache(null, dataType, true, true, { complaintService.getComplaintTypes() }, { notifyObserversWithApi(it) }, true)
    }
    val submitLiveData = ApiLiveData<Any>(false) {
        // If no type is chosen, a null type id is sent. Image URLs are joined with commas, and a
        // null URL becomes an empty entry: URLs "a" and null give "a,", and an empty list gives
        // "".
        complaintService.addComplaint(
            leaseContract.fangjian_id,
            selectedType.value?.id,
            complaintContent.value,
            selectedImages.value.joinToString(",") { it.url ?: "" }
        )
    }
}
