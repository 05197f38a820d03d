/*
 * Holds app-wide observable state: the user, festival data, text descriptions, splash-ad
 * visibility, and two request-backed values fed by one shared HomeService. The splash request goes
 * through withRefreshCache, with this class as the cache provider and SplashTypeToken describing
 * the cached NorranixApi<Splash> shape. The service index skips that path and is fetched straight
 * from the service. Global.kt keeps the single shared instance that callers reach.
 */
package cn.norranix.app.common.viewmodel

import android.app.Application
import app.cache.livedata.BaseViewModel
import app.cache.livedata.ObservableLiveData
import app.cache.storage.CacheProvider
import app.city.CityStore
import cn.norranix.app.common.entity.ServiceIndex
import cn.norranix.app.common.entity.Splash
import cn.norranix.app.common.livedata.FestivalLiveData
import cn.norranix.app.common.livedata.TextDescLiveData
import cn.norranix.app.common.livedata.UserLiveData
import cn.norranix.app.common.service.HomeService
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.coresdk.baseui.livedata.ApiLiveData
import cn.norranix.coresdk.baseui.presenter.withRefreshCache
import com.google.gson.reflect.TypeToken

@Suppress("PropertyName")
class GlobalViewModel(application: Application) : BaseViewModel(application), CacheProvider {
    val homeService = HomeService()

    val helper = CityStore()
    val userLiveData = UserLiveData()

    /**
     * 开屏广告是否显示中
     */
    val adShown = ObservableLiveData<Boolean>(false)
    val festivalLiveData = FestivalLiveData()
    /**
     * Passes null as the refresh notifier where HomeViewModel passes a callback to
     * notifyObserversWithApi.
     */
    val splashLiveData = ApiLiveData<Splash> {
        //请求开屏数据
        this@GlobalViewModel.withRefreshCache(null, SplashTypeToken().type, true, true, { homeService.getSplash() }, null, true)
    }

    /**
     * Unlike splashLiveData, this is built with false as its first argument and bypasses
     * withRefreshCache, so each load goes directly to getServiceIndex.
     */
    val serviceIndexLiveData = ApiLiveData<ServiceIndex>(false) {
        homeService.getServiceIndex()
    }

    val textDescLiveData = TextDescLiveData()
}

/**
 * A named subclass lets Gson's TypeToken read NorranixApi<Splash> from the superclass signature
 * despite generic erasure.
 */
class SplashTypeToken : TypeToken<NorranixApi<Splash>>()
