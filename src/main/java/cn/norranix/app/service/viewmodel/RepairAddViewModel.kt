/*
 * Collects a repair request for the lease in the argument bundle and submits it through
 * RepairService. The repair type from the bundle and the chosen item's name are joined into one
 * label, and the image URLs into one comma-separated string.
 */
package cn.norranix.app.service.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.cache.livedata.ArgsViewModel
import app.cache.livedata.ObservableLiveData
import app.navigator.BundleSource
import cn.norranix.app.common.entity.ImageEntity
import cn.norranix.app.common.entity.LeaseContract
import cn.norranix.app.service.entity.RepairItem
import cn.norranix.app.service.service.RepairService
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

class RepairAddViewModel(
        private val bundle: Bundle?,
        application: Application
) : ArgsViewModel(bundle, application), BundleSource {
    override fun getArguments() = bundle

    /**
     * Kept public as the Lazy itself, so callers read the lease through value.
     */
    val userLease: Lazy<LeaseContract> = observeResult("user_lease")
    private val repairTypeDelegate by observeResult<String>("service_repair_type")
    private val repairService = RepairService()

    val selectedRepair = MutableLiveData<RepairItem?>()
    val description = ObservableLiveData("")
    val imageList = ObservableLiveData<List<ImageEntity>>(emptyList())

    val addResult = ApiLiveData(false) {
        // With type "Plumbing" and item "Tap" the label is "Plumbing-Tap"; with no item it ends in
        // "-null". An image without a URL adds an empty entry, so "a.jpg" plus one without a URL
        // gives "a.jpg,".
        repairService.addRepair(userLease.value.fangjian_id, repairTypeDelegate.toString() + "-" + selectedRepair.value?.name, description.value, imageList.value.joinToString(",") {
            it.url ?: ""
        })
    }
}
