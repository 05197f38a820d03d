package cn.norranix.app.bellebex.viewmodel

import android.app.Application

import androidx.appcompat.app.AppCompatDelegateImpl

import app.cache.livedata.BaseViewModel
import app.cache.storage.CacheProvider
import app.cache.storage.CacheStorage

import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.bellebex.entity.MallMain
import cn.norranix.app.bellebex.entity.MallSign
import cn.norranix.app.bellebex.service.ScoreMallService
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

import com.google.gson.reflect.TypeToken

class ScoreMallViewModel(application: Application) : BaseViewModel(application), CacheProvider {

    private val scoreMallService = ScoreMallService()
    /**
     * When no current user value is set, the key renders "null" in place of the uid, so all such
     * sessions share one cache entry.
     */
    val mallLiveData = ApiLiveData<MallMain> { data ->
        // Loads the mall home through the cache, keyed by the current user's uid
        AppCompatDelegateImpl.i.K1(
            this@ScoreMallViewModel,
            object : TypeToken<NorranixApi<MallMain>>() {}.type,
            {
                scoreMallService.getMallMain()
            },
            true,
            true,
            "scoremall_index_user-${AppCompatDelegateImpl.i.U().c.value?.uid}",
            true,
            {
                data.notifyObserversWithApi(it)
            }
        )
    }
    /**
     * Sign-in calls the service directly, without the cache key and type token used for the mall
     * home.
     */
    val signLiveData = ApiLiveData<MallSign>(false) {
        scoreMallService.addUserSign()
    }

    override fun getMemoryCache(): CacheStorage = AppCompatDelegateImpl.i.M()

    override fun getDiskCache(): CacheStorage = AppCompatDelegateImpl.i.v0()

    override fun getCacheKey(): String = "presenter_autokey_"
}
