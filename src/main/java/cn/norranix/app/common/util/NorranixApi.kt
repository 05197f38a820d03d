/*
 * Wraps a server response as its code, message, request info and typed payload, mapped onto the
 * shared API and cache interfaces. Code 1 means success, 2 means login failed and 3 means no bound
 * phone. A null code makes all three flags false. Only successful responses report that they can
 * be cached.
 */
package cn.norranix.app.common.util

import app.cache.storage.CacheEntry
import cn.norranix.coresdk.baseui.entity.BaseApi

data class NorranixApi<T>(
    private var retsuces: Int? = null,
    private var retmsg: String = "",
    val reqtype: String = "",
    val reqtime: String = "",
    private val reqdata: T? = null,
) : BaseApi<T>, CacheEntry {
    /**
     * 缓存时间
     */
    override var cacheTime: Long = 0L

    /**
     * Failed responses are never cached, because this simply follows success.
     */
    override val canCache: Boolean
        get() = success


    /**
     * Reads and writes go straight to the backing retmsg field, so the data class copy and
     * equality see the same value.
     */
    override var message: String
        get() = retmsg
        set(value) {
            retmsg = value
        }

    override var code: Int?
        get() = retsuces
        set(value) {
            retsuces = value
        }

    override val data: T?
        get() = reqdata

    override val success: Boolean
        get() = code != null && code == 1

    /**
     * 用户未登陆或登陆状态失效
     */
    val userAuthFailed: Boolean
        get() = code != null && code == 2

    /**
     * 用户还未绑定手机
     */
    val userUnbindPhone: Boolean
        get() = code != null && code == 3
}
