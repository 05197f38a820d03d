/*
 * Loads the change-rent details (RenewalIndex) for the room on the lease passed in under
 * "user_lease".
 */
package cn.norranix.app.lease.viewmodel

import android.app.Application
import android.os.Bundle
import app.cache.livedata.ArgsViewModel
import app.navigator.BundleSource
import cn.norranix.app.common.entity.LeaseContract
import cn.norranix.app.lease.service.ChangeRentService
import cn.norranix.app.lease.service.entity.RenewalIndex
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

class ChangeRentViewModel(private val arguments: Bundle?, application: Application) :
    ArgsViewModel(arguments, application), BundleSource {
    override fun getArguments(): Bundle? = arguments

    /**
     * Kept as the observed object itself rather than delegated, so the request below reads it
     * through .value.
     */
    val userLease = observeResult<LeaseContract>("user_lease")

    private val changeRentService = ChangeRentService()

    val infoLiveData: ApiLiveData<RenewalIndex> = ApiLiveData(
        false,
        {
            // The lease's current value is read at request time, not at construction.
            changeRentService.getInfo(
                userLease.value.fangjian_id,
            )
        }
    )
}
