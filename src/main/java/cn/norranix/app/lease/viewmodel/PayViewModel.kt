/*
 * Loads the payment methods offered when signing, using the order type and payment method id read
 * from the saved-state Bundle. payTypeLiveData calls MoneyPayService inside withCache, which
 * stores the result under a key built from both arguments and parses it with the PayTypeListToken
 * type.
 */
package cn.norranix.app.lease.viewmodel

import android.app.Application
import android.os.Bundle
import cn.norranix.app.lease.const_.PayOrderType
import cn.norranix.app.lease.entity.PayType
import cn.norranix.app.lease.service.MoneyPayService
import cn.norranix.coresdk.baseui.livedata.ApiLiveData
import cn.norranix.coresdk.baseui.presenter.withCache
import app.cache.livedata.ArgsViewModel
import app.cache.storage.CacheProvider
import app.navigator.BundleSource

/**
 * 选择支付方式vm
 */
class PayViewModel(
    private val savedState: Bundle?, application: Application
) : ArgsViewModel(savedState, application), BundleSource,
    CacheProvider {
    override fun getArguments(): Bundle? = savedState

    override val cacheKey: String
        get() = "presenter_autokey_"

    // 签约订单类型
    val signOrderType by observeResult<PayOrderType>("sign_order_type")

    // 签约时的支付方式id
    val signPaytypeId by observeResult<Int>("sign_paytype_id")

    val moneyPayService = MoneyPayService()

    // 支付方式列表
    val payTypeLiveData = ApiLiveData {
        val payTypeId = signPaytypeId
        val orderType = signOrderType

        // The key separates each id and type pair: id 3 with order type value 2 gives
        // sign_pay_type_id-3_type-2, so different combinations never share a cached list.
        withCache(
            -1, "sign_pay_type_id-${payTypeId}_type-${orderType.type}", PayTypeListToken().type, true, false
        ) {
            moneyPayService.getPayTypes(
                paytypeId = signPaytypeId,
                qianyueType = signOrderType.type
            )
        }
    }
}
