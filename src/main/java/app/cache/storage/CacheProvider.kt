package app.cache.storage

import java.lang.reflect.Type

/**
 * Supplies the storages, the JSON form and the key under which a cached object is kept.
 */
interface CacheProvider {

    val diskCache: CacheStorage get() = Defaults.diskCache

    val memoryCache: CacheStorage get() = Defaults.memoryCache

    /**
     * The key under which data of this type is kept when the caller names none.
     */
    fun toJson(dataType: Type): String = "${cacheKey}_$dataType"

    val cacheKey: String get() = "presenter_autokey_"

    object Defaults {
        /**
         * Mask bit 1 makes PreferenceCache ignore the null argument and open its default
         * preferences file.
         */
        @JvmField
        val diskCache: CacheStorage = PreferenceCache(null, 1)

        @JvmField
        val memoryCache: CacheStorage = MemoryCache()
    }
}
