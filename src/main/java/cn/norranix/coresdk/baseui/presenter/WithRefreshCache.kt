/*
 * Returns cached data at once when available and may refresh it in the background, or fetches
 * synchronously when nothing usable is cached. Memory is checked first, then parsed disk JSON,
 * with no expiry check on either. Background work in GlobalScope stores results with a fresh
 * cacheTime and then calls refreshNotifier on the main dispatcher.
 */
package cn.norranix.coresdk.baseui.presenter

import app.cache.storage.CacheEntry
import app.cache.storage.CacheProvider
import cn.norranix.coresdk.baseui.util.fromJson
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 优先返回缓存数据, 未拿到缓存时候, 阻塞请求一次接口
 * [CacheProvider]缓存提供者
 * 命中缓存时会在后台重新请求[dataGetter]并更新缓存, 完成后通过[refreshNotifier]通知
 */
suspend fun <T : CacheEntry> CacheProvider.withRefreshCache(
    cacheKey: String? = null,
    dataType: Type,
    memoryCache: Boolean = false,
    diskCache: Boolean = false,
    dataGetter: suspend () -> T,
    refreshNotifier: ((liveData: T) -> Unit)? = null,
    refreshOnMemoryCacheMiss: Boolean = true /* 为true时, 只有内存缓存未命中才在后台刷新数据 */,
): T {
    val cacheKey = cacheKey ?: this@withRefreshCache.toJson(dataType)

    /**
     * 1. 内存缓存获取
     */
    var cacheEntry: T? = if (memoryCache) {
        // The hit flag is taken before the disk lookup, so a disk hit counts as a memory miss.
        this@withRefreshCache.memoryCache[cacheKey]
    } else null

    /**
     * 是否命中内存缓存
     */
    val hitMemoryCache = cacheEntry != null

    /**
     * 2. 磁盘缓存获取
     */
    if (!hitMemoryCache && diskCache) {
        val diskCache: String? = this@withRefreshCache.diskCache[cacheKey]
        if (diskCache != null) {
            // 解析失败时忽略磁盘缓存
            runCatching {
                cacheEntry = diskCache.fromJson<T>(dataType)
            }
        }
    }

    if (cacheEntry != null) {
        // An entry with canCache false is dropped, which forces the blocking fetch below.
        if (!cacheEntry!!.canCache) {
            cacheEntry = null
        }
    }

    fun saveCache(requestData: T?) {
        GlobalScope.launch {
            var requestData = requestData
            // With null, the fetch runs in the background; an exception or null result ends the
            // job without storing or notifying.
            if (requestData == null) requestData = runCatching { dataGetter() }.getOrNull() ?: return@launch
            // 只缓存正常数据
            if (requestData.canCache) {
                // 如果使用缓存, 保存最新的请求时间
                requestData.cacheTime = System.currentTimeMillis()
                if (memoryCache) this@withRefreshCache.memoryCache.put(cacheKey, requestData)
                if (diskCache) this@withRefreshCache.diskCache.put(cacheKey, requestData)
                // This also runs on the blocking path, passing the same object the caller already
                // received.
                withContext(Dispatchers.Main) {
                    refreshNotifier?.invoke(requestData)
                }
            }
        }
    }

    // 3. 检查缓存
    return if (cacheEntry != null) {
        // Example: with refreshOnMemoryCacheMiss true, a memory hit skips the refresh, while a
        // disk hit triggers one; with the flag false, every hit refreshes.
        if (!refreshOnMemoryCacheMiss || !hitMemoryCache) {
            saveCache(null)
        }
        cacheEntry!!
    } else { // 4. 缓存不存在的情况
        // Exceptions here reach the caller, unlike failures of the background fetch.
        val requestData = dataGetter()
        saveCache(requestData)
        requestData
    }
}
