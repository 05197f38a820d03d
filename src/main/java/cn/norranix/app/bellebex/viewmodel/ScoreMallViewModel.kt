/*
 * Exposes two API-backed live data streams for a score mall screen. The mall home is loaded
 * through the shared cached-refresh helper, which uses this view model's own memory and disk
 * stores. The addUserSign request goes straight to the service with no cache key.
 */
package cn.norranix.app.bellebex.viewmodel

import android.app.Application

import app.cache.livedata.BaseViewModel
import app.cache.storage.CacheProvider
import app.cache.storage.CacheStorage

import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.bellebex.entity.MallMain
import cn.norranix.app.bellebex.entity.MallSign
import cn.norranix.app.bellebex.service.ScoreMallService
import cn.norranix.app.common.viewmodel.globalViewModel
import cn.norranix.coresdk.baseui.livedata.ApiLiveData
import cn.norranix.coresdk.baseui.presenter.withRefreshCache

import com.google.gson.reflect.TypeToken

class ScoreMallViewModel(application: Application) : BaseViewModel(application), CacheProvider {

    private val scoreMallService = ScoreMallService()
    /**
     * With no user loaded, the uid expression is null and the template renders it as "null", so
     * every such session shares one cache entry.
     */
    val mallLiveData = ApiLiveData<MallMain> {
        // Loads the mall home through the cache, keyed by the current user's uid
        this@ScoreMallViewModel.withRefreshCache(
            "scoremall_index_user-${globalViewModel.userLiveData.value?.uid}",
            object : TypeToken<NorranixApi<MallMain>>() {}.type,
            true,
            true,
            {
                scoreMallService.getMallMain()
            },
            {
                // Hands each result the helper delivers to this live data's observers.
                notifyObserversWithApi(it)
            },
            true
        )
    }
    /**
     * Unlike the mall home, nothing here is cached; each load calls the service directly.
     */
    val signLiveData = ApiLiveData<MallSign>(false) {
        scoreMallService.addUserSign()
    }

    /**
     * Both stores delegate to the ones BaseViewModel provides, so cached mall data lives with this
     * view model's base caches.
     */
    override val memoryCache: CacheStorage get() = super.memoryCache

    override val diskCache: CacheStorage get() = super.diskCache

    /**
     * Returns the same fixed string for every instance and every user.
     */
    override val cacheKey: String get() = "presenter_autokey_"
}
