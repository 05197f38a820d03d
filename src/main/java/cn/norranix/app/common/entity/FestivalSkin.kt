/*
 * Bundles festival info with skin colours, a gradient and per-section string maps, and implements
 * CacheEntry so it can be cached.
 */
package cn.norranix.app.common.entity

import app.cache.storage.CacheEntry

// 节日和皮肤
data class FestivalSkin(
    // 节日信息
    val isFestival: Boolean = false,
    val festival: Festival = Festival(),
    // 皮肤
    val force: Boolean = false,
    val colorAccent: SkinColor = SkinColor(),
    val colorAccentGradient: SkinColorGradient = SkinColorGradient(),
    val navigator: Map<String, String> = mapOf(),
    val home: Map<String, String> = mapOf(),
    val service: Map<String, String> = mapOf(),
    val mall: Map<String, String> = mapOf(),
    val mine: Map<String, String> = mapOf()
): CacheEntry {
    /**
     * Zero until assigned; declared var so it can be set after construction.
     */
    override var cacheTime: Long = 0
    /**
     * Fixed to true, so every instance reports itself as cacheable.
     */
    override val canCache: Boolean = true
}
