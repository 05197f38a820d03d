/*
 * Wraps a generic response: a code of 1 means success, and the private msg is exposed as message.
 */
package cn.norranix.app.lease.const_

import app.cache.storage.CacheEntry
import cn.norranix.coresdk.baseui.entity.BaseApi

data class ShareHomeApi<T>(
    override val code: Int? = null,
    val time: Int = 0,
    private val msg: String = "",
    val path: String = "",
    override val data: T? = null,
) : BaseApi<T>, CacheEntry {
    override val success: Boolean
        get() = code == 1
    override val message: String
        get() = msg
    override var cacheTime: Long = 0L

    /**
     * Only successful responses may be cached; cacheTime starts at 0 and can be reassigned later.
     */
    override val canCache: Boolean
        get() = success
}
