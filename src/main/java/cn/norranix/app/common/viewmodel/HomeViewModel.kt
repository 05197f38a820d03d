/*
 * Backs the home screen with a progress value starting at 0f and a HomeInfo value loaded through
 * withRefreshCache. This view model acts as the cache provider, and HomeInfoTypeToken describes
 * the cached NorranixApi<HomeInfo> type.
 */
package cn.norranix.app.common.viewmodel

import android.app.Application
import app.cache.livedata.BaseViewModel
import app.cache.livedata.ObservableLiveData
import app.cache.storage.CacheProvider
import cn.norranix.app.common.entity.HomeInfo
import cn.norranix.app.common.service.HomeService
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.coresdk.baseui.livedata.ApiLiveData
import cn.norranix.coresdk.baseui.presenter.withRefreshCache
import com.google.gson.reflect.TypeToken

@Suppress("PropertyName")
class HomeViewModel(application: Application) : BaseViewModel(application), CacheProvider {
    val homeService = HomeService()

    val progress = ObservableLiveData<Float>(0f)

    val homeInfo: ApiLiveData<HomeInfo> = ApiLiveData {
        //请求首页数据，结果交给当前 LiveData
        this@HomeViewModel.withRefreshCache(null, HomeInfoTypeToken().type, true, true, { homeService.getHomeInfo() }, {
            // Passes each result that the cache helper reports on to homeInfo's own observers via
            // notifyObserversWithApi.
            notifyObserversWithApi(it)
        }, true)
    }
}

/**
 * A subclass keeps NorranixApi<HomeInfo> readable at runtime; a bare TypeToken would lose the type
 * argument to erasure.
 */
class HomeInfoTypeToken : TypeToken<NorranixApi<HomeInfo>>()
