/*
 * Keeps the saved Bundle and returns it as its arguments through BundleSource; jingXuan is
 * delegated to observeResult, loading starts true and the index starts at 0.
 */
package app.house.map.viewmodel

import android.app.Application
import android.os.Bundle
import app.cache.livedata.ArgsViewModel
import app.cache.livedata.ObservableLiveData
import app.navigator.BundleSource
import cn.norranix.app.common.entity.JingXuan

class JingXuanViewModel(
        private val savedState: Bundle?,
        application: Application
) : ArgsViewModel(savedState, application), BundleSource {

    override fun getArguments(): Bundle? = savedState
    val jingXuan by observeResult<JingXuan>()
    val loadingLiveData = ObservableLiveData(true)
    val indexLiveData = ObservableLiveData(0)

}
