/*
 * Holds home-screen state: a progress value starting at 0f and an ApiLiveData whose loader fetches
 * the BellebexHome entity through getBellebexHomeCoroutine.
 */
package cn.norranix.app.bellebex.viewmodel

import android.app.Application
import app.cache.livedata.BaseViewModel
import app.cache.livedata.ObservableLiveData
import cn.norranix.app.bellebex.entity.BellebexHome
import cn.norranix.app.bellebex.service.getBellebexHomeCoroutine
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

class BellebexHomeViewModel(application: Application) : BaseViewModel(application) {

    val progress = ObservableLiveData(0f)

    val bellebexHomeLiveData: ApiLiveData<BellebexHome> = ApiLiveData {
        getBellebexHomeCoroutine()
    }
}
