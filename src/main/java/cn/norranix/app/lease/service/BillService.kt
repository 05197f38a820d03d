package cn.norranix.app.lease.service

import androidx.appcompat.app.AppCompatDelegateImpl

import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.lease.entity.BillCashCoupon
import cn.norranix.app.lease.entity.BillCoupon
import cn.norranix.app.lease.entity.BillList
import cn.norranix.app.lease.entity.BillOrder

import app.cache.storage.CacheProvider
import app.cache.storage.CacheStorage

import app.http.ResponseType

import java.lang.reflect.Type

/**
 * 月租账单
 */
class BillService : CacheProvider {
    /**
     * A custom getter, so the storage is looked up on every read instead of being held in a field.
     */
    override val memoryCache: CacheStorage get() = AppCompatDelegateImpl.i.M()
    override val diskCache: CacheStorage get() = AppCompatDelegateImpl.i.v0()
    /**
     * Every instance returns this same fixed key.
     */
    override val cacheKey: String get() = "presenter_autokey_"

    override fun cacheKeyOf(dataType: Type): String = AppCompatDelegateImpl.i.D0(this, dataType)

    /**
     * 获取账单列表
     */
    suspend fun getBillList(hetongId: Int, billId: String?, fangjianBianhao: String): NorranixApi<List<BillList>> {
        // Path, parameters and request type must all be set before execute, which sends the
        // request.
        val request = mainRequest().post()
        AppCompatDelegateImpl.i.C1(request, "v6_1/Bill/getBill")
        AppCompatDelegateImpl.i.L0(request, "hetong_id", hetongId)
        AppCompatDelegateImpl.i.L0(request, "billId", billId)
        AppCompatDelegateImpl.i.L0(request, "fangjian_bianhao", fangjianBianhao)
        request.setReqType("get-my-month-bill")
        // body!! throws NullPointerException when execute returns no body, so an empty response
        // reaches callers as an exception, never as null.
        return request.execute<NorranixApi<List<BillList>>>(BillListType().type).body!!
    }

    /**
     * Subclassing keeps NorranixApi<List<BillList>> in the superclass signature, where reflection can
     * read it; erasure would drop it from a plain generic instance. The other ResponseType
     * subclasses below serve the same role.
     */
    class BillListType : ResponseType<NorranixApi<List<BillList>>>()

    /**
     * 取消支付
     */
    suspend fun cancelPayBill(hetongId: Int, billId: Int): NorranixApi<Any> {
        val request = mainRequest().post()
        AppCompatDelegateImpl.i.C1(request, "v6_1/Bill/cancelPayBill")
        AppCompatDelegateImpl.i.L0(request, "hetong_id", hetongId)
        AppCompatDelegateImpl.i.L0(request, "billId", billId)
        request.setReqType("cancel-my-month-bill")
        return request.execute<NorranixApi<Any>>(CancelPayBillType().type).body!!
    }

    class CancelPayBillType : ResponseType<NorranixApi<Any>>()

    /**
     * 创建账单预下单
     */
    suspend fun createBillOrder(hetongId: Int, billId: Int, youhuiMingxi: String, fangjianCode: String, daijinCode: String): NorranixApi<BillOrder> {
        val request = mainRequest().post()
        AppCompatDelegateImpl.i.C1(request, "v6_1/Bill/payBillNew")
        AppCompatDelegateImpl.i.L0(request, "hetong_id", hetongId)
        AppCompatDelegateImpl.i.L0(request, "billId", billId)
        AppCompatDelegateImpl.i.L0(request, "youhui_mingxi", youhuiMingxi)
        AppCompatDelegateImpl.i.L0(request, "fangjianCode", fangjianCode)
        AppCompatDelegateImpl.i.L0(request, "daijinCode", daijinCode)
        request.setReqType("pay-my-month-bill")
        return request.execute<NorranixApi<BillOrder>>(CreateBillOrderType().type).body!!
    }

    class CreateBillOrderType : ResponseType<NorranixApi<BillOrder>>()

    /**
     * 获取优惠券数量
     */
    suspend fun getCouponNum(): NorranixApi<LinkedHashMap<String, Any>> {
        val request = mainRequest().post()
        AppCompatDelegateImpl.i.C1(request, "v6_1/Bill/getBillYhqNum")
        request.setReqType("get-my-youhuiquan-num")
        return request.execute<NorranixApi<LinkedHashMap<String, Any>>>(CouponNumType().type).body!!
    }

    /**
     * LinkedHashMap keeps entries in insertion order, so iterating the result follows that order.
     */
    class CouponNumType : ResponseType<NorranixApi<LinkedHashMap<String, Any>>>()

    /**
     * 获取月租优惠券
     */
    suspend fun getCoupons(typeId: Int): NorranixApi<List<BillCoupon>> {
        val request = mainRequest().post()
        AppCompatDelegateImpl.i.C1(request, "v6_1/Bill/getBillYhq")
        AppCompatDelegateImpl.i.L0(request, "type_id", typeId)
        request.setReqType("get-my-youhuiquan")
        return request.execute<NorranixApi<List<BillCoupon>>>(BillCouponListType().type).body!!
    }

    class BillCouponListType : ResponseType<NorranixApi<List<BillCoupon>>>()

    /**
     * 获取月租代金券
     */
    suspend fun getCashCounponType(): NorranixApi<List<BillCashCoupon>> {
        /**
         * The lambda runs at once below, so this behaves like inline code; unlike the other calls,
         * no request type is set here.
         */
        val fetch: suspend () -> NorranixApi<List<BillCashCoupon>> = {
            val request = mainRequest().post()
            AppCompatDelegateImpl.i.C1(request, "v6_1/Bill/getXjqType")
            request.execute<NorranixApi<List<BillCashCoupon>>>(CashCouponListType().type).body!!
        }
        return fetch()
    }

    class CashCouponListType : ResponseType<NorranixApi<List<BillCashCoupon>>>()
}
