/*
 * Publishes the festival skin to observers and switches the launcher icon to match it. Each time
 * it gains an active observer, it launches a main-dispatcher coroutine that loads the skin through
 * withRefreshCache, with festivalService as the fetcher. applySkin runs both as that call's
 * callback and on the skin it returns. Losing all active observers cancels the pending load.
 */
package cn.norranix.app.common.livedata

import androidx.lifecycle.MutableLiveData
import app.cache.storage.CacheProvider
import app.cache.storage.CacheStorage
import cn.norranix.app.common.entity.FestivalSkin
import cn.norranix.app.common.service.FestivalService
import cn.norranix.coresdk.baseui.presenter.withRefreshCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import java.lang.reflect.Type
import kotlin.coroutines.CoroutineContext

/**
 * 节日皮肤数据
 */
class FestivalLiveData :
    MutableLiveData<FestivalSkin>(), CoroutineScope, CacheProvider {

    /**
     * Private MainScope, so the coroutineContext override and the cancelling in onInactive affect
     * only this LiveData's coroutines, which run on the main dispatcher.
     */
    private val coroutineScope: CoroutineScope = MainScope()
    private val festivalService: FestivalService = FestivalService()

    override val diskCache: CacheStorage get() = super.diskCache
    override val memoryCache: CacheStorage get() = super.memoryCache

    override fun onActive() {
        super.onActive()
        // Launched through the coroutineContext override below, so the work lives in this
        // LiveData's own scope and onInactive can cancel it.
        launch {
            val dataType: Type = FestivalSkinTypeToken().type
            // applySkin is passed in as a callback and is also called on the returned skin, so one
            // activation can apply a skin more than once.
            val skin: FestivalSkin = this@FestivalLiveData.withRefreshCache(
                null,
                dataType,
                false,
                true,
                { festivalService.getFestivalSkin() },
                { applySkin(it) },
                true,
            )
            applySkin(skin)
        }
    }

    override fun onInactive() {
        super.onInactive()
        // Only the children are cancelled, so the scope's job stays alive and the next onActive
        // can launch again.
        coroutineContext.cancelChildren()
    }

    private fun applySkin(skin: FestivalSkin) {
        // A skin reaches observers only when isFestival or force is set; otherwise only the
        // launcher icon is switched.
        if (skin.isFestival || skin.force) {
            value = skin
            // The lunar festival is checked first, so when both calendars have an activity, the
            // lunar one's icon is used.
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
        return super.toJson(dataType)
    }

    /**
     * Returns the same constant for every instance.
     */
    override val cacheKey: String get() = "presenter_autokey_"

    override val coroutineContext: CoroutineContext get() = coroutineScope.coroutineContext
}
