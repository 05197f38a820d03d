/*
 * Holds a loading flag that starts false and an ApiLiveData of Any, built with false and no
 * request block.
 */
package app.house.map.viewmodel

import android.app.Application
import app.cache.livedata.BaseViewModel
import app.cache.livedata.ObservableLiveData
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

class StatusViewModel(application: Application) : BaseViewModel(application) {

    val isLoadingLiveData = ObservableLiveData(false)
    val dataLiveData = ApiLiveData<Any>(false)

}
