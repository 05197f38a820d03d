/*
 * Backs a pending-bill screen by reading a lease and a bill from the bundle and exposing two
 * API-backed live data. One creates a recharge order for the bill's amount, and the other cancels
 * the pending bill under the lease's contract. Both requests read the bundle values only when they
 * run.
 */
package cn.norranix.app.lease.viewmodel

import android.app.Application
import android.os.Bundle

import cn.norranix.app.common.entity.LeaseContract
import cn.norranix.app.common.entity.PayOrder
import cn.norranix.app.lease.entity.BillList
import cn.norranix.app.lease.service.BillService
import cn.norranix.app.lease.service.RechargeService
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

import app.cache.livedata.ArgsViewModel
import app.navigator.BundleSource

/** 待支付 */
class BepaidBillViewModel(private val bundle: Bundle?, application: Application) :
    ArgsViewModel(bundle, application), BundleSource {
    /**
     * Hands the constructor bundle back through BundleSource, and it can be null.
     */
    override fun getArguments(): Bundle? = bundle

    private val userLease by observeResult<Any?>("user_lease")
    val billList by observeResult<BillList>("bill_list")

    private val rechargeService = RechargeService()
    private val billService = BillService()

    val payOrder = ApiLiveData<PayOrder>(false) {
        // Sends the bill's pay_money, billId and fangjian_bianhao along with the fixed values 1,
        // true and false.
        rechargeService.createOrder(billList.pay_money, 1, true, billList.billId, billList.fangjian_bianhao, false)
    }

    /** 撤销订单 */
    val cancelResult = ApiLiveData<Any>(false) {
        // The cast throws if the "user_lease" value is not a LeaseContract, and that includes
        // null.
        billService.cancelPayBill((userLease as LeaseContract).hetong_id, billList.billId)
    }

}
