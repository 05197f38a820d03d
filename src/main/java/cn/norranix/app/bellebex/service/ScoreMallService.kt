package cn.norranix.app.bellebex.service

import androidx.appcompat.app.AppCompatDelegateImpl

import app.cache.storage.CacheProvider
import app.cache.storage.CacheStorage

import app.core.lib.http.TypeReference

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

// AppCompatDelegateImpl.i.C1 sets the path of a request, L0 adds a request parameter.
class ScoreMallService : CacheProvider {

    override val memoryCache: CacheStorage
        get() = AppCompatDelegateImpl.i.M()
    override val diskCache: CacheStorage
        get() = AppCompatDelegateImpl.i.v0()
    /**
     * The key is a fixed string, the same for every instance of this service.
     */
    override val cacheKey: String
        get() = "presenter_autokey_"

    /**
     * Each type is a named subclass so the full generic response type is kept in its superclass
     * signature despite erasure; resolveType() passes it to execute. The type argument must match
     * the one execute is called with.
     */
    class MallMainType : TypeReference<NorranixApi<MallMain>>()
    class GoodsListType : TypeReference<NorranixApi<ScoreMallPage>>()
    class AddUserSignType : TypeReference<NorranixApi<MallSign>>()
    class AddExchangeEvaluateType : TypeReference<NorranixApi<Any>>()
    class ExchangeDetailType : TypeReference<NorranixApi<ExchangeDetail>>()
    class ExchangeLeaderboardType : TypeReference<NorranixApi<List<MallGoods>>>()
    class ExchangeHistoryType : TypeReference<NorranixApi<NorranixPage<ExchangeHistory>>>()
    class ScoreLeaderboardType : TypeReference<NorranixApi<List<Leaderboard>>>()
    class ScoreDetailType : TypeReference<NorranixApi<NorranixPage<ScoreDetail>>>()

    override fun toJson(dataType: Type): String = AppCompatDelegateImpl.i.D0(this, dataType)

    suspend fun getMallMain(): NorranixApi<MallMain> {
        val request = secondaryRequest().create()
        AppCompatDelegateImpl.i.C1(request, "v6/jifenShop/getShouye.php")
        request.setReqType("get-shouye")
        /**
         * data!! throws NullPointerException when the call returns no data, and every method here
         * does the same, so callers get either a non-null response or an exception, never null.
         */
        return request.execute<NorranixApi<MallMain>>(MallMainType().resolveType()).data!!
    }

    /**
     * cateId and ranId may be null and are still passed to L0. page and row are sent exactly as
     * given, with no range check here.
     */
    suspend fun getGoodsList(cateId: String?, ranId: String?, page: Int, row: Int): NorranixApi<ScoreMallPage> {
        val request = secondaryRequest().create()
        AppCompatDelegateImpl.i.C1(request, "v5/jifenShop/getList.php")
        AppCompatDelegateImpl.i.L0(request, "cateId", cateId)
        AppCompatDelegateImpl.i.L0(request, "ranId", ranId)
        AppCompatDelegateImpl.i.L0(request, "page", page)
        AppCompatDelegateImpl.i.L0(request, "row", row)
        request.setReqType("get-jifen-shop-list")
        return request.execute<NorranixApi<ScoreMallPage>>(GoodsListType().resolveType()).data!!
    }

    suspend fun addUserSign(): NorranixApi<MallSign> {
        val request = secondaryRequest().create()
        AppCompatDelegateImpl.i.C1(request, "v5/addUserSign.php")
        request.setReqType("add-user-sign")
        return request.execute<NorranixApi<MallSign>>(AddUserSignType().resolveType()).data!!
    }

    /**
     * score and content go out unvalidated; content is sent under the parameter name "neirong".
     */
    suspend fun addExchangeEvaluate(orderId: Int, score: Int, content: String): NorranixApi<Any> {
        val request = secondaryRequest().create()
        AppCompatDelegateImpl.i.C1(request, "v5/jifenShop/addDuihuanPingjia.php")
        AppCompatDelegateImpl.i.L0(request, "orderId", orderId)
        AppCompatDelegateImpl.i.L0(request, "score", score)
        AppCompatDelegateImpl.i.L0(request, "neirong", content)
        request.setReqType("add-duihuan-pingjia")
        return request.execute<NorranixApi<Any>>(AddExchangeEvaluateType().resolveType()).data!!
    }

    suspend fun getExchangeDetail(id: Int): NorranixApi<ExchangeDetail> {
        // Exchange detail and history are built with mainRequest() and use v6_1 paths without a
        // .php suffix, while every other call uses secondaryRequest() with v5 or v6 .php paths.
        val request = mainRequest().create()
        AppCompatDelegateImpl.i.C1(request, "v6_1/Duihuanjilu/getMyJiluInfo")
        AppCompatDelegateImpl.i.L0(request, "id", id)
        request.setReqType("get-my-duihuan-jilu-info")
        return request.execute<NorranixApi<ExchangeDetail>>(ExchangeDetailType().resolveType()).data!!
    }

    suspend fun getExchangeLeaderboard(): NorranixApi<List<MallGoods>> {
        val request = secondaryRequest().create()
        AppCompatDelegateImpl.i.C1(request, "v5/jifenShop/getDuihuanbang.php")
        request.setReqType("get-duihuanbang")
        return request.execute<NorranixApi<List<MallGoods>>>(ExchangeLeaderboardType().resolveType()).data!!
    }

    suspend fun getExchangeHistory(type: Int, page: Int, row: Int): NorranixApi<NorranixPage<ExchangeHistory>> {
        val request = mainRequest().create()
        AppCompatDelegateImpl.i.C1(request, "v6_1/Duihuanjilu/getMyJilu")
        AppCompatDelegateImpl.i.L0(request, "page", page)
        AppCompatDelegateImpl.i.L0(request, "row", row)
        AppCompatDelegateImpl.i.L0(request, "type", type)
        request.setReqType("get-my-duihuan-jilu")
        return request.execute<NorranixApi<NorranixPage<ExchangeHistory>>>(ExchangeHistoryType().resolveType()).data!!
    }

    suspend fun getScoreLeaderboard(): NorranixApi<List<Leaderboard>> {
        val request = secondaryRequest().create()
        AppCompatDelegateImpl.i.C1(request, "v5/jifenShop/getJifenbang.php")
        request.setReqType("get-jifenbang")
        return request.execute<NorranixApi<List<Leaderboard>>>(ScoreLeaderboardType().resolveType()).data!!
    }

    suspend fun getScoreDetail(page: Int, row: Int): NorranixApi<NorranixPage<ScoreDetail>> {
        val request = secondaryRequest().create()
        AppCompatDelegateImpl.i.C1(request, "v5/jifenShop/getMyJifenMingxi.php")
        AppCompatDelegateImpl.i.L0(request, "page", page)
        AppCompatDelegateImpl.i.L0(request, "row", row)
        request.setReqType("get-my-jifen-mingxi")
        return request.execute<NorranixApi<NorranixPage<ScoreDetail>>>(ScoreDetailType().resolveType()).data!!
    }
}
