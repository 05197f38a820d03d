/*
 * Backs the lease renewal screen. The lease contract and two Int values come through observeResult
 * delegates keyed "user_lease", "renewal_relaunch" and "renewal_guide", and three ApiLiveData
 * holders call RenewalService with the contract's fangjian_id. The request lambdas read these
 * properties only when they are invoked, so each request uses the values present at that time.
 */
package cn.norranix.app.lease.viewmodel

import android.app.Application
import android.os.Bundle

import app.cache.livedata.ArgsViewModel
import app.navigator.BundleSource

import cn.norranix.app.common.entity.LeaseContract
import cn.norranix.app.lease.service.RenewalService
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

/**
 * 续租页面viewModel
 */
class RenewalViewModel(private val bundle: Bundle?, application: Application) : ArgsViewModel(bundle, application), BundleSource {
    override fun getArguments(): Bundle? = bundle

    private val leaseContractLazy = observeResult<LeaseContract>("user_lease")
    val leaseContract by leaseContractLazy


    /**
     * Unlike the guide value below, this is a non-null Int with 0 passed to observeResult; the
     * guide stays Int? and reaches applyRenewal unchanged.
     */
    private val renewalRelaunchLazy = observeResult<Int>("renewal_relaunch", 0)
    private val renewalRelaunch by renewalRelaunchLazy

    /**
     * 续租引导页
     */
    private val renewalGuideLazy = observeResult<Int?>("renewal_guide")
    private val renewalGuide by renewalGuideLazy

    private val renewalService = RenewalService()


    /**
     * 续租页面首页
     */
    val indexLiveData = ApiLiveData(false) {
        renewalService.getRenewalStatus(leaseContract.fangjian_id, renewalRelaunch)
    }

    /**
     * 获取续租信息
     */
    val infoLiveData = ApiLiveData {
        renewalService.getRenewalInfo(leaseContract.fangjian_id)
    }

    /**
     * 申请续租
     */
    val applyLiveData = ApiLiveData(false) {
        renewalService.applyRenewal(leaseContract.fangjian_id, renewalGuide)
    }

}
