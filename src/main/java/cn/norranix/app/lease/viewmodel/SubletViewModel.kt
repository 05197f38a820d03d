/*
 * Loads the sublet status for the lease contract passed under the "user_lease" key: indexLiveData
 * calls SubletService.getSubletStatus with that contract's fangjian_id.
 */
package cn.norranix.app.lease.viewmodel

import android.app.Application
import android.os.Bundle
import app.cache.livedata.ArgsViewModel
import app.navigator.BundleSource
import cn.norranix.app.common.entity.LeaseContract
import cn.norranix.app.lease.service.SubletService
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

class SubletViewModel(
    private val args: Bundle?,
    application: Application
) : ArgsViewModel(args, application), BundleSource {
    override fun getArguments(): Bundle? = args

    /**
     * Kept public as the delegate itself, while userLease reads through the same delegate.
     */
    val userLeaseLazy = observeResult<LeaseContract>("user_lease")
    private val userLease: LeaseContract by userLeaseLazy
    private val service = SubletService()

    val indexLiveData = ApiLiveData {
        service.getSubletStatus(userLease.fangjian_id)
    }
}
