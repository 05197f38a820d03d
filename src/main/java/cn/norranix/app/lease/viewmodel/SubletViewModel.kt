package cn.norranix.app.lease.viewmodel

import android.app.Application
import android.os.Bundle
import app.cache.livedata.ArgsViewModel
import app.navigator.BundleSource
import cn.norranix.app.common.entity.LeaseContract
import cn.norranix.app.lease.service.SubletService
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

class SubletViewModel(
    override val args: Bundle?,
    application: Application
) : ArgsViewModel(args, application), BundleSource {

    /**
     * Read from the result keyed "user_lease"; the status request passes its fangjian_id as
     * leaseId.
     */
    private val userLease: LeaseContract by result("user_lease")
    private val service = SubletService()

    val indexLiveData = ApiLiveData {
        service.getSubletStatus(leaseId = userLease.fangjian_id)
    }
}
