/*
 * Loads move-out entry information for the lease contract that observeResult supplies under
 * "user_lease", sending its fangjian_id to RentOutService.
 */
package cn.norranix.app.lease.viewmodel

import android.app.Application
import android.os.Bundle

import app.cache.livedata.ArgsViewModel
import app.navigator.BundleSource

import cn.norranix.app.common.entity.LeaseContract
import cn.norranix.app.lease.service.RentOutService
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

/**
 * 退房
 */
class RentOutViewModel(private val bundle: Bundle?, application: Application) : ArgsViewModel(bundle, application), BundleSource {
    override fun getArguments(): Bundle? = bundle


    private val rentOutService = RentOutService()

        private val leaseContractLazy = observeResult<LeaseContract>("user_lease")
    val leaseContract by leaseContractLazy

    /**
     * 退房入口信息
     */
    val infoLiveData = ApiLiveData(false) {
        // leaseContract is read here only when the request block runs, not when the view model is
        // built.
        rentOutService.getRentOutInfo(leaseContract.fangjian_id)
    }

}
