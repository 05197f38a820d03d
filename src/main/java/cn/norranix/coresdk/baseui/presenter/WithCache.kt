/*
 * Returns data for a key by trying an unexpired memory entry, then an unexpired disk entry parsed
 * from JSON, and finally dataGetter. Expired entries found along the way are removed. A disk hit
 * is copied into memory when both caches are on.
 */
package cn.norranix.coresdk.baseui.presenter

import app.cache.storage.CacheEntry
import app.cache.storage.CacheProvider
import cn.norranix.coresdk.baseui.util.fromJson
import java.lang.reflect.Type

/*
 * @Desc: 带缓存的请求
 */

/**
 * [CacheProvider]缓存提供者
 * @param expiredTime: 缓存有效时长(毫秒), 小于0时缓存不过期
 * @param cacheKey: 缓存的key, 设置null之后, 根据[dataType]生成
 * @param dataType: 数据类型, 用于解析磁盘缓存
 * @param memoryCache: 使用内存进行缓存, 读取时会验证是否过期
 * @param diskCache: 使用磁盘进行缓存, 每次使用磁盘缓存, 都会进行验证 <br>
 * @param dataGetter: 获取数据
 */
suspend fun <T : CacheEntry> CacheProvider.withCache(
    expiredTime: Long,
    cacheKey: String? = null,
    dataType: Type,
    memoryCache: Boolean = false,
    diskCache: Boolean = false,
    dataGetter: suspend () -> T,
): T {
    fun isExpired(cacheable: CacheEntry): Boolean {
        // A negative expiredTime never expires; e.g. cacheTime 1000 and expiredTime 500 count as
        // expired once the clock passes 1500.
        return expiredTime >= 0 && cacheable.cacheTime + expiredTime < System.currentTimeMillis()
    }

    // With no key, the provider's toJson of dataType is used, so calls with the same type share
    // one entry.
    val cacheKey = cacheKey ?: this@withCache.toJson(dataType)

    // 1. 内存缓存
    if (memoryCache) {
        val memCache: T? = this@withCache.memoryCache[cacheKey]
        if (memCache != null && !isExpired(memCache)) return memCache
        // Reached on a miss or an expired entry.
        this@withCache.memoryCache.remove(cacheKey)
    }

    // 2. 检查磁盘缓存
    if (diskCache) {
        val diskCache: String? = this@withCache.diskCache[cacheKey]
        if (diskCache != null) {
            // 解析失败时忽略磁盘缓存
            runCatching {
                // A parse failure, or any other exception in this block, is swallowed and falls
                // through to the request.
                val diskObjectCache = diskCache.fromJson<T>(dataType)
                if (!isExpired(diskObjectCache)) {
                    if (diskObjectCache.canCache && memoryCache) {
                        this@withCache.memoryCache.put(cacheKey, diskObjectCache)
                    }
                    return diskObjectCache
                }
                // 过期则删除
                this@withCache.diskCache.remove(cacheKey)
            }
        }
    }

    // 3. 从接口请求
    val requestData = dataGetter()

    fun saveCache(requestData: T) {
        // Only canCache results are stored, with cacheTime restamped so expiry counts from this
        // fetch; a throwing dataGetter saves nothing.
        if (requestData.canCache) {
            requestData.cacheTime = System.currentTimeMillis()
            if (memoryCache) this@withCache.memoryCache.put(cacheKey, requestData)
            if (diskCache) this@withCache.diskCache.put(cacheKey, requestData)
        }
    }
    saveCache(requestData)

    return requestData
}
