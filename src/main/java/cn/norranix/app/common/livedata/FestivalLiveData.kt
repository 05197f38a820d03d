package cn.norranix.app.common.livedata

import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.lifecycle.MutableLiveData
import app.cache.storage.CacheProvider
import app.cache.storage.CacheStorage
import cn.norranix.app.common.entity.FestivalSkin
import cn.norranix.app.common.service.FestivalService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import java.lang.reflect.Type
import kotlin.coroutines.CoroutineContext

/**
 * 节日皮肤数据
 */
class FestivalLiveData :
    MutableLiveData<FestivalSkin>(), CoroutineScope, CacheProvider {

    /**
     * Private MainScope, so the coroutineContext override and cancel() affect only this LiveData's
     * coroutines, which run on the main dispatcher.
     */
    private val coroutineScope: CoroutineScope = MainScope()
    private val festivalService: FestivalService = FestivalService()

    override val diskCache: CacheStorage get() = AppCompatDelegateImpl.i.v0()
    override val memoryCache: CacheStorage get() = AppCompatDelegateImpl.i.M()

    override fun onActive() {
        super.onActive()
        AppCompatDelegateImpl.i.n0(this) {
            val dataType: Type = FestivalSkinTypeToken().b
            val skin: FestivalSkin = AppCompatDelegateImpl.i.K1(
                this@FestivalLiveData,
                dataType,
                { festivalService.getFestivalSkin() },
                false,
                true,
                null,
                true,
                { applySkin(it) },
            )
            applySkin(skin)
        }
    }

    override fun onInactive() {
        super.onInactive()
        // Cancels the coroutines started in this scope once no observer is active.
        cancel()
    }

    private fun applySkin(skin: FestivalSkin) {
        // Skins that are neither festival nor forced are never posted, so value keeps whatever
        // skin it held before.
        if (skin.isFestival || skin.force) {
            value = skin
            // A lunar festival with an activity takes priority over a Gregorian one when both
            // match.
            if (festivalService.hasFestivalActivity(skin.festival.lunar)) {
                festivalService.switchLauncherIcon(skin.festival.lunar)
            } else if (festivalService.hasFestivalActivity(skin.festival.gregorian)) {
                festivalService.switchLauncherIcon(skin.festival.gregorian)
            } else {
                festivalService.switchLauncherIcon("")
            }
        } else {
            festivalService.switchLauncherIcon("")
        }
    }

    override fun toJson(dataType: Type): String {
        return AppCompatDelegateImpl.i.D0(this, dataType)
    }

    override val keyPrefix: String get() = "presenter_autokey_"

    override val coroutineContext: CoroutineContext get() = coroutineScope.coroutineContext
}
