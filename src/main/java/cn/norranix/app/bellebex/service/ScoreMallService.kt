/*
 * Wraps the score mall's remote calls as suspend functions that each return the decoded API
 * envelope, and exposes cache storage through CacheProvider. Every call follows one pattern: take
 * a POST executor from secondaryRequest() or, for the two Duihuanjilu calls, mainRequest(), set a
 * relative URL, add parameters, tag it with setReqType, then execute it with a TypeToken
 * subclass's type. The class keeps no state of its own, and its cache members defer to the
 * interface defaults except for the fixed cacheKey.
 */
package cn.norranix.app.bellebex.service

import app.cache.storage.CacheProvider
import app.cache.storage.CacheStorage

import app.http.TypeToken
import app.http.param
import app.http.url

import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.NorranixPage
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.secondaryRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.bellebex.entity.ExchangeDetail
import cn.norranix.app.bellebex.entity.ExchangeHistory
import cn.norranix.app.bellebex.entity.Leaderboard
import cn.norranix.app.bellebex.entity.MallGoods
import cn.norranix.app.bellebex.entity.MallMain
import cn.norranix.app.bellebex.entity.MallSign
import cn.norranix.app.bellebex.entity.ScoreDetail
import cn.norranix.app.bellebex.entity.ScoreMallPage

import java.lang.reflect.Type

class ScoreMallService : CacheProvider {

    override val memoryCache: CacheStorage
        get() = super.memoryCache
    override val diskCache: CacheStorage
        get() = super.diskCache
    /**
     * Returns a constant, so every instance reports the same key, "presenter_autokey_", rather
     * than one derived per instance.
     */
    override val cacheKey: String
        get() = "presenter_autokey_"

    /**
     * Subclassing TypeToken fixes each full generic type, such as NorranixApi<List<MallGoods>>, in
     * a superclass signature that reflection can read, which a plain generic type argument would
     * lose to erasure; the type of a new instance is what execute receives.
     */
    class MallMainType : TypeToken<NorranixApi<MallMain>>()
    class GoodsListType : TypeToken<NorranixApi<ScoreMallPage>>()
    class AddUserSignType : TypeToken<NorranixApi<MallSign>>()
    class AddExchangeEvaluateType : TypeToken<NorranixApi<Any>>()
    class ExchangeDetailType : TypeToken<NorranixApi<ExchangeDetail>>()
    class ExchangeLeaderboardType : TypeToken<NorranixApi<List<MallGoods>>>()
    class ExchangeHistoryType : TypeToken<NorranixApi<NorranixPage<ExchangeHistory>>>()
    class ScoreLeaderboardType : TypeToken<NorranixApi<List<Leaderboard>>>()
    class ScoreDetailType : TypeToken<NorranixApi<NorranixPage<ScoreDetail>>>()

    override fun toJson(dataType: Type): String = super.toJson(dataType)

    suspend fun getMallMain(): NorranixApi<MallMain> {
        val request = secondaryRequest().postExecutor
        request.url("v6/jifenShop/getShouye.php")
        request.setReqType("get-shouye")
        /**
         * The !! turns a missing body into a NullPointerException thrown from this suspend call,
         * so callers get either a decoded envelope or an exception; every other method here ends
         * the same way.
         */
        return request.execute<NorranixApi<MallMain>>(MallMainType().type).body!!
    }

    /**
     * page and row are sent as given, with nothing here checking that they are positive, and
     * cateId or ranId may be null when they are passed to param.
     */
    suspend fun getGoodsList(cateId: String?, ranId: String?, page: Int, row: Int): NorranixApi<ScoreMallPage> {
        val request = secondaryRequest().postExecutor
        request.url("v5/jifenShop/getList.php")
        request.param("cateId", cateId)
        request.param("ranId", ranId)
        request.param("page", page)
        request.param("row", row)
        request.setReqType("get-jifen-shop-list")
        return request.execute<NorranixApi<ScoreMallPage>>(GoodsListType().type).body!!
    }

    suspend fun addUserSign(): NorranixApi<MallSign> {
        val request = secondaryRequest().postExecutor
        request.url("v5/addUserSign.php")
        request.setReqType("add-user-sign")
        return request.execute<NorranixApi<MallSign>>(AddUserSignType().type).body!!
    }

    suspend fun addExchangeEvaluate(orderId: Int, score: Int, content: String): NorranixApi<Any> {
        val request = secondaryRequest().postExecutor
        request.url("v5/jifenShop/addDuihuanPingjia.php")
        request.param("orderId", orderId)
        request.param("score", score)
        // The content argument is sent under the key neirong, so renaming that key changes what
        // the endpoint receives.
        request.param("neirong", content)
        request.setReqType("add-duihuan-pingjia")
        return request.execute<NorranixApi<Any>>(AddExchangeEvaluateType().type).body!!
    }

    suspend fun getExchangeDetail(id: Int): NorranixApi<ExchangeDetail> {
        // Uses mainRequest, as getExchangeHistory does, and a v6_1 path with no .php suffix,
        // unlike the secondaryRequest calls.
        val request = mainRequest().postExecutor
        request.url("v6_1/Duihuanjilu/getMyJiluInfo")
        request.param("id", id)
        request.setReqType("get-my-duihuan-jilu-info")
        return request.execute<NorranixApi<ExchangeDetail>>(ExchangeDetailType().type).body!!
    }

    suspend fun getExchangeLeaderboard(): NorranixApi<List<MallGoods>> {
        val request = secondaryRequest().postExecutor
        request.url("v5/jifenShop/getDuihuanbang.php")
        request.setReqType("get-duihuanbang")
        return request.execute<NorranixApi<List<MallGoods>>>(ExchangeLeaderboardType().type).body!!
    }

    suspend fun getExchangeHistory(type: Int, page: Int, row: Int): NorranixApi<NorranixPage<ExchangeHistory>> {
        val request = mainRequest().postExecutor
        request.url("v6_1/Duihuanjilu/getMyJilu")
        request.param("page", page)
        request.param("row", row)
        request.param("type", type)
        request.setReqType("get-my-duihuan-jilu")
        return request.execute<NorranixApi<NorranixPage<ExchangeHistory>>>(ExchangeHistoryType().type).body!!
    }

    suspend fun getScoreLeaderboard(): NorranixApi<List<Leaderboard>> {
        val request = secondaryRequest().postExecutor
        request.url("v5/jifenShop/getJifenbang.php")
        request.setReqType("get-jifenbang")
        return request.execute<NorranixApi<List<Leaderboard>>>(ScoreLeaderboardType().type).body!!
    }

    /**
     * Pages with page and row like getExchangeHistory, but without a type parameter and on the
     * secondaryRequest base.
     */
    suspend fun getScoreDetail(page: Int, row: Int): NorranixApi<NorranixPage<ScoreDetail>> {
        val request = secondaryRequest().postExecutor
        request.url("v5/jifenShop/getMyJifenMingxi.php")
        request.param("page", page)
        request.param("row", row)
        request.setReqType("get-my-jifen-mingxi")
        return request.execute<NorranixApi<NorranixPage<ScoreDetail>>>(ScoreDetailType().type).body!!
    }
}
