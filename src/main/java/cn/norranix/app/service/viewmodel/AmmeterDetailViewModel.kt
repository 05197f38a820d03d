/*
 * Loads the electricity-fee detail for one lease contract and one fee. Both entities are read
 * through observeResult under the keys "user_lease" and "service_electricity_fee". The ApiLiveData
 * block builds a cache key from them and fetches the detail from AmmeterService through
 * withRefreshCache.
 */
package cn.norranix.app.service.viewmodel

import android.app.Application
import android.os.Bundle

import cn.norranix.coresdk.baseui.presenter.withRefreshCache

import cn.norranix.app.common.entity.LeaseContract
import cn.norranix.app.service.entity.ElectricityFee
import cn.norranix.app.service.entity.ElectricityFeeInfo
import cn.norranix.app.service.service.AmmeterService
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

import app.cache.livedata.ArgsViewModel
import app.cache.storage.CacheProvider
import app.navigator.BundleSource

class AmmeterDetailViewModel(
    private val bundle: Bundle?,
    application: Application
) :
    ArgsViewModel(bundle, application), BundleSource, CacheProvider {
    override fun getArguments() = bundle
    private val leaseContract by observeResult<LeaseContract>("user_lease")
    private val electricityFee by observeResult<ElectricityFee>("service_electricity_fee")
    private val ammeterService = AmmeterService()
    val ammeterDetailLiveData = ApiLiveData<ElectricityFeeInfo> {
        // Each room and fee pair gets its own cache entry; for example, fangjian_id 12 and fee id
        // 5 give "ammeter_info_fangjianId-12_id-5".
        val cacheKey = "ammeter_info_fangjianId-${leaseContract.fangjian_id}_id-${electricityFee.id}"
        // The token keeps the NorranixApi wrapper's generic argument for parsing the cached or
        // fetched result.
        val dataType = ElectricityFeeInfoTypeToken().type
        // Runs the request for the given data type and passes the result to the observers
        this@AmmeterDetailViewModel.withRefreshCache(cacheKey, dataType, true, true, { ammeterService.getElectricityFeeDetail(leaseContract.fangjian_id, electricityFee.id) }, { notifyObserversWithApi(it) }, true)
    }
}
