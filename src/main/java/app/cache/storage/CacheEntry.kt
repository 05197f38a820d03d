/*
 * Cacheable data exposes whether caching is allowed and a settable cache time.
 */
package app.cache.storage

interface CacheEntry {
    val canCache: Boolean

    var cacheTime: Long
}
