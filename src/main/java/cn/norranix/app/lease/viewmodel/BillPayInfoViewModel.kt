/*
 * Drives bill payment by reading a lease and a bill from the bundle and loading pay types, coupon
 * counts and cash coupon types. The screen sets payTypeCode and couponCode, and billOrder sends
 * both values when it runs. Pay types are also written to the memory cache, keyed by bill and
 * order type. payOrder builds a recharge order for the bill amount as a separate path.
 */
package cn.norranix.app.lease.viewmodel

import android.app.Application
import android.os.Bundle

import cn.norranix.app.common.entity.LeaseContract
import cn.norranix.app.common.entity.PayOrder
import cn.norranix.app.lease.const_.PayOrderType
import cn.norranix.app.lease.entity.BillCashCoupon
import cn.norranix.app.lease.entity.BillList
import cn.norranix.app.lease.entity.BillOrder
import cn.norranix.app.lease.entity.PayType
import cn.norranix.app.lease.service.BillService
import cn.norranix.app.lease.service.MoneyPayService
import cn.norranix.app.lease.service.RechargeService
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

import java.util.LinkedHashMap

import app.cache.livedata.ArgsViewModel
import app.cache.storage.CacheProvider
import app.navigator.BundleSource

class BillPayInfoViewModel(private val bundle: Bundle?, application: Application) :
    ArgsViewModel(bundle, application), BundleSource, CacheProvider {
    override fun getArguments(): Bundle? = bundle

    private val userLease by observeResult<Any?>("user_lease")
    val billList by observeResult<BillList>("bill_list")

    private val billService = BillService()
    private val moneyPayService = MoneyPayService()
    private val rechargeService = RechargeService()

    /**
     * Both fields start empty and are read only when billOrder's request runs, so they must be set
     * before it is triggered.
     */
    var payTypeCode = "" // 选择的支付方式
    var couponCode = "" // 选择的代金券

    /** 支付类型 */
    val payTypes = ApiLiveData<List<PayType>> {
        val api = moneyPayService.getPayTypes(billList.billId, PayOrderType.BILL.type)
        // 按账单和订单类型缓存支付方式
        val cacheKey = "sign_pay_type_id-" + billList.billId + "_type-" + PayOrderType.BILL.type
        if (api.canCache) {
            memoryCache.put(cacheKey, api)
        } else {
            memoryCache.remove(cacheKey)
        }
        // The result is returned whether or not it was cached.
        api
    }

    /** 支付订单 */
    val billOrder = ApiLiveData<BillOrder>(false) {
        // The cast throws if "user_lease" is not a LeaseContract, and that includes null.
        billService.createBillOrder(
            (userLease as LeaseContract).hetong_id,
            billList.billId,
            payTypeCode,
            billList.fangjian_bianhao,
            couponCode
        )
    }

    val payOrder = ApiLiveData<PayOrder>(false) {
        rechargeService.createOrder(billList.pay_money, 1, true, billList.billId, billList.fangjian_bianhao, false)
    }

    val couponCount = ApiLiveData<LinkedHashMap<String, Any>> {
        // This call takes no bill or lease argument.
        billService.getCouponNum()
    }

    val cashCoupons = ApiLiveData<List<BillCashCoupon>> {
        billService.getCashCounponType()
    }

}
