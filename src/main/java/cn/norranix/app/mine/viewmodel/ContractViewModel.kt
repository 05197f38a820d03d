/*
 * Loads contract details for the lease passed in the navigation arguments under the key
 * user_lease, using the lease's two ids to choose the contract that contractInfo fetches.
 */
package cn.norranix.app.mine.viewmodel

import android.app.Application
import android.os.Bundle

import app.cache.livedata.ArgsViewModel
import app.navigator.BundleSource

import cn.norranix.app.common.entity.LeaseContract
import cn.norranix.app.mine.entity.MyContract
import cn.norranix.app.mine.service.MyContractService
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

class ContractViewModel(val bundle: Bundle?, application: Application): ArgsViewModel(bundle, application), BundleSource{

    val contractService = MyContractService()

    override fun getArguments() = bundle


    val leaseState = observeResult<LeaseContract>("user_lease")
    /**
     * This is a getter, so each read returns the current lease rather than a value captured at
     * construction.
     */
    val leaseContract get() = leaseState.value
    val contractInfo = ApiLiveData<MyContract>{
        contractService.getContract(leaseContract.hetong_id,leaseContract.fangjian_id)
    }
}
