/*
 * Loads the coupons a user can pick for a bill. The route parameters bound from the bundle supply
 * detail.typeId, and the coupon request is keyed by it.
 */
package cn.norranix.app.lease.viewmodel

import android.app.Application
import android.os.Bundle

import cn.norranix.app.lease.entity.BillCoupon
import cn.norranix.app.lease.entity.BillCouponSelectRouteParams
import cn.norranix.app.lease.service.BillService
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

import app.cache.livedata.ArgsViewModel
import app.cache.storage.CacheProvider
import app.navigator.BundleSource

class BillCouponViewModel(private val bundle: Bundle?, application: Application) :
    ArgsViewModel(bundle, application), BundleSource, CacheProvider {
    /**
     * Returns the bundle passed to the constructor, which may be null.
     */
    override fun getArguments(): Bundle? = bundle

    val routeParams: BillCouponSelectRouteParams by observeResult() // 传递数据(从其他页面跳转)，用户选择券页面

    private val billService = BillService()

    val coupons = ApiLiveData<List<BillCoupon>> {
        // routeParams is read only when this request runs, so the route parameters must be in the
        // bundle by then.
        billService.getCoupons(routeParams.detail.typeId)
    }

}
