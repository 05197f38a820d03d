/*
 * Fetches paged memorabilia, bellebex and welfare lists from the main backend. Each call builds a
 * fresh POST executor, sets the endpoint, page, row and a request type tag, then parses the reply
 * with a type token. The class also plugs into a cache layer as a CacheProvider.
 */
package cn.norranix.app.bellebex.service

import app.cache.storage.CacheProvider
import app.cache.storage.CacheStorage
import app.http.param
import app.http.url
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.NorranixPage
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.bellebex.entity.MemorabiliaList
import cn.norranix.app.bellebex.entity.BellebexList
import java.lang.reflect.Type

class BellebexService : CacheProvider {

    companion object {
        const val DEFAULT_PAGE = 0
    }

    /**
     * Every instance returns this same constant, so all of them share one cache key.
     */
    override val cacheKey: String get() = "presenter_autokey_"

    /**
     * These overrides only pass through to the CacheProvider defaults.
     */
    override val memoryCache: CacheStorage get() = super.memoryCache

    override val diskCache: CacheStorage get() = super.diskCache

    override fun toJson(dataType: Type): String = super.toJson(dataType)

    /**
     * page and row are sent exactly as given, with no range checks.
     */
    suspend fun getMemorabiliaList(page: Int, row: Int): NorranixApi<NorranixPage<MemorabiliaList>> {
        val executor = mainRequest().postExecutor
        executor.run {
            url("v6_1/Moevent/lists")
            param("page", page)
            param("row", row)
            setReqType("get-event-list")
        }

        // body!! throws a NullPointerException when no body was parsed, so callers get an
        // exception and never null.
        return executor.execute<NorranixApi<NorranixPage<MemorabiliaList>>>(MemorabiliaListTypeToken().type).body!!
    }

    suspend fun getBellebexList(page: Int, row: Int): NorranixApi<NorranixPage<BellebexList>> {
        val executor = mainRequest().postExecutor
        executor.run {
            url("v6_1/Bellebex/lists")
            param("page", page)
            param("row", row)
            setReqType("get-bellebex-list")
        }

        // The same null rule applies as in getMemorabiliaList. Only the endpoint, tag and token
        // differ.
        return executor.execute<NorranixApi<NorranixPage<BellebexList>>>(BellebexListTypeToken().type).body!!
    }

    /**
     * Welfare entries parse into the same BellebexList type as getBellebexList. Only the endpoint and
     * request type differ.
     */
    suspend fun getWelfareList(page: Int, row: Int): NorranixApi<NorranixPage<BellebexList>> {
        val executor = mainRequest().postExecutor
        executor.run {
            url("v6_1/Bellebex/hezuofuli")
            param("page", page)
            param("row", row)
            setReqType("get-hezuofuli-list")
        }

        // A separate token class, but it declares the same type as BellebexListTypeToken.
        return executor.execute<NorranixApi<NorranixPage<BellebexList>>>(WelfareListTypeToken().type).body!!
    }
}
