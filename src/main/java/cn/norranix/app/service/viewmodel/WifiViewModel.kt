/*
 * Fetches the Wi-Fi password for the room of the lease passed in the argument bundle and exposes
 * the response as passwordLiveData.
 */
package cn.norranix.app.service.viewmodel

import android.app.Application
import android.os.Bundle
import app.cache.livedata.ArgsViewModel
import app.navigator.BundleSource
import cn.norranix.app.common.entity.LeaseContract
import cn.norranix.app.service.service.WifiService
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

class WifiViewModel(
        private val bundle: Bundle?,
        application: Application
) : ArgsViewModel(bundle, application), BundleSource {
    override fun getArguments() = bundle

    /**
     * Read only inside the request block, so the lease is first resolved when that request runs.
     */
    private val userLease by observeResult<LeaseContract>("user_lease")

    private val wifiService = WifiService()


    val passwordLiveData = ApiLiveData {
        wifiService.getWifiPassword(userLease.fangjian_id)
    }

}
