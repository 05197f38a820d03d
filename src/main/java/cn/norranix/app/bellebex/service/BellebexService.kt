package cn.norranix.app.bellebex.service

import androidx.appcompat.app.AppCompatDelegateImpl
import app.cache.storage.CacheProvider
import app.cache.storage.CacheStorage
import app.http.HttpClient
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.NorranixPage
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.bellebex.entity.MemorabiliaList
import cn.norranix.app.bellebex.entity.BellebexList
import java.lang.reflect.Type

/**
 * The three list calls share one pattern: page and row are sent as given with no range check.
 */
class BellebexService : CacheProvider {

    companion object {
        const val DEFAULT_PAGE = 0
    }

    /**
     * Every instance returns the same key, since it depends on no state.
     */
    override fun getCacheKey(): String = "presenter_autokey_"

    override fun getMemoryCache(): CacheStorage = AppCompatDelegateImpl.i.M()

    override fun getDiskCache(): CacheStorage = AppCompatDelegateImpl.i.v0()

    override fun toJson(dataType: Type): String = AppCompatDelegateImpl.i.D0(this, dataType)

    /**
     * Throws NullPointerException at the !! when the response carries no data.
     */
    suspend fun getMemorabiliaList(page: Int, row: Int): NorranixApi<NorranixPage<MemorabiliaList>> {
        val executor = (mainRequest() as HttpClient).postExecutor
        executor.run {
            AppCompatDelegateImpl.i.C1(this, "v6_1/Moevent/lists")
            AppCompatDelegateImpl.i.L0(this, "page", page)
            AppCompatDelegateImpl.i.L0(this, "row", row)
            setReqType("get-event-list")
        }

        return executor.executeCo<NorranixApi<NorranixPage<MemorabiliaList>>>(MemorabiliaListTypeToken().type).data!!
    }

    suspend fun getBellebexList(page: Int, row: Int): NorranixApi<NorranixPage<BellebexList>> {
        val executor = (mainRequest() as HttpClient).postExecutor
        executor.run {
            AppCompatDelegateImpl.i.C1(this, "v6_1/Bellebex/lists")
            AppCompatDelegateImpl.i.L0(this, "page", page)
            AppCompatDelegateImpl.i.L0(this, "row", row)
            setReqType("get-bellebex-list")
        }

        return executor.executeCo<NorranixApi<NorranixPage<BellebexList>>>(BellebexListTypeToken().type).data!!
    }

    /**
     * Welfare entries parse into the same BellebexList type as getBellebexList. Only the endpoint and
     * request type differ.
     */
    suspend fun getWelfareList(page: Int, row: Int): NorranixApi<NorranixPage<BellebexList>> {
        val executor = (mainRequest() as HttpClient).postExecutor
        executor.run {
            AppCompatDelegateImpl.i.C1(this, "v6_1/Bellebex/hezuofuli")
            AppCompatDelegateImpl.i.L0(this, "page", page)
            AppCompatDelegateImpl.i.L0(this, "row", row)
            setReqType("get-hezuofuli-list")
        }

        // A separate token class, but it declares the same type as BellebexListTypeToken.
        return executor.executeCo<NorranixApi<NorranixPage<BellebexList>>>(WelfareListTypeToken().type).data!!
    }
}
