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

    override val canCache: Boolean
        get() = getSuccess()


    override fun getMessage(): String {
        return retmsg
    }

    override fun setMessage(value: String) {
        retmsg = value
    }

    override fun getCode(): Int? {
        return retsuces
    }

    override fun getData(): T? {
        return reqdata
    }

    override fun getSuccess(): Boolean {
        return getCode() != null && getCode() == 1
    }

    /**
     * 用户未登陆或登陆状态失效
     */
    fun getUserAuthFailed(): Boolean {
        return getCode() != null && getCode() == 2
    }

    /**
     * 用户还未绑定手机
     */
    fun getUserUnbindPhone(): Boolean {
        return getCode() != null && getCode() == 3
    }

    override fun setCode(value: Int?) {
        retsuces = value
    }
}
