/*
 * Wraps the monthly-rent bill endpoints as suspend calls: each method builds a fresh POST executor
 * from mainRequest(), sets a path, form parameters and a request type tag, then executes it and
 * returns the parsed NorranixApi body. The nested TypeToken subclasses supply the generic response
 * type that execute needs to parse each reply. The class keeps no per-call state of its own beyond
 * the CacheProvider members.
 */
package cn.norranix.app.lease.service

import app.http.param
import app.http.url

import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.lease.entity.BillCashCoupon
import cn.norranix.app.lease.entity.BillCoupon
import cn.norranix.app.lease.entity.BillList
import cn.norranix.app.lease.entity.BillOrder

import app.cache.storage.CacheProvider
import app.cache.storage.CacheStorage

import app.http.TypeToken

import java.lang.reflect.Type

/**
 * 月租账单
 */
class BillService : CacheProvider {
    /**
     * The cache members only forward to the CacheProvider defaults, so overriding them leaves that
     * behavior unchanged.
     */
    override val memoryCache: CacheStorage get() = super.memoryCache
    override val diskCache: CacheStorage get() = super.diskCache
    /**
     * The key is a constant, so every BillService instance reports the same cacheKey.
     */
    override val cacheKey: String get() = "presenter_autokey_"

    override fun toJson(dataType: Type): String = super.toJson(dataType)

    /**
     * 获取账单列表
     */
    suspend fun getBillList(hetongId: Int, billId: String?, fangjianBianhao: String): NorranixApi<List<BillList>> {
        // A new executor per call keeps one request's parameters out of the next request.
        val request = mainRequest().postExecutor
        request.url("v6_1/Bill/getBill")
        request.param("hetong_id", hetongId)
        request.param("billId", billId)
        request.param("fangjian_bianhao", fangjianBianhao)
        request.setReqType("get-my-month-bill")
        // body!! throws NullPointerException when the response has no body, so callers get an
        // exception rather than a null result, and the same holds for every method here.
        return request.execute<NorranixApi<List<BillList>>>(BillListType().type).body!!
    }

    /**
     * Subclassing keeps NorranixApi<List<BillList>> in the superclass signature, where reflection can
     * read it; erasure would drop it from a plain generic instance. The other ResponseType
     * subclasses below serve the same role.
     */
    class BillListType : TypeToken<NorranixApi<List<BillList>>>()

    /**
     * 取消支付
     */
    suspend fun cancelPayBill(hetongId: Int, billId: Int): NorranixApi<Any> {
        val request = mainRequest().postExecutor
        request.url("v6_1/Bill/cancelPayBill")
        request.param("hetong_id", hetongId)
        request.param("billId", billId)
        request.setReqType("cancel-my-month-bill")
        /**
         * The payload is parsed as Any, so callers can read only the envelope's fields with static
         * types.
         */
        return request.execute<NorranixApi<Any>>(CancelPayBillType().type).body!!
    }

    class CancelPayBillType : TypeToken<NorranixApi<Any>>()

    /**
     * 创建账单预下单
     */
    suspend fun createBillOrder(hetongId: Int, billId: Int, youhuiMingxi: String, fangjianCode: String, daijinCode: String): NorranixApi<BillOrder> {
        val request = mainRequest().postExecutor
        request.url("v6_1/Bill/payBillNew")
        request.param("hetong_id", hetongId)
        request.param("billId", billId)
        request.param("youhui_mingxi", youhuiMingxi)
        request.param("fangjianCode", fangjianCode)
        request.param("daijinCode", daijinCode)
        /**
         * Each endpoint uses its own request type tag, set after the parameters and before
         * execute.
         */
        request.setReqType("pay-my-month-bill")
        return request.execute<NorranixApi<BillOrder>>(CreateBillOrderType().type).body!!
    }

    class CreateBillOrderType : TypeToken<NorranixApi<BillOrder>>()

    /**
     * 获取优惠券数量
     */
    suspend fun getCouponNum(): NorranixApi<LinkedHashMap<String, Any>> {
        val request = mainRequest().postExecutor
        request.url("v6_1/Bill/getBillYhqNum")
        request.setReqType("get-my-youhuiquan-num")
        /**
         * The payload is parsed into a LinkedHashMap, which keeps its keys in insertion order.
         */
        return request.execute<NorranixApi<LinkedHashMap<String, Any>>>(CouponNumType().type).body!!
    }

    class CouponNumType : TypeToken<NorranixApi<LinkedHashMap<String, Any>>>()

    /**
     * 获取月租优惠券
     */
    suspend fun getCoupons(typeId: Int): NorranixApi<List<BillCoupon>> {
        val request = mainRequest().postExecutor
        request.url("v6_1/Bill/getBillYhq")
        request.param("type_id", typeId)
        request.setReqType("get-my-youhuiquan")
        return request.execute<NorranixApi<List<BillCoupon>>>(BillCouponListType().type).body!!
    }

    class BillCouponListType : TypeToken<NorranixApi<List<BillCoupon>>>()

    /**
     * 获取月租代金券
     */
    suspend fun getCashCounponType(): NorranixApi<List<BillCashCoupon>> {
        /**
         * The request runs in a local suspend lambda that is invoked at once, so the result
         * matches an inline call. Unlike the other methods, it sets no parameters and no request
         * type tag.
         */
        val fetch: suspend () -> NorranixApi<List<BillCashCoupon>> = {
            val request = mainRequest().postExecutor
            request.url("v6_1/Bill/getXjqType")
            request.execute<NorranixApi<List<BillCashCoupon>>>(CashCouponListType().type).body!!
        }
        /**
         * fetch() suspends until the executor returns the parsed body.
         */
        return fetch()
    }

    class CashCouponListType : TypeToken<NorranixApi<List<BillCashCoupon>>>()
}
