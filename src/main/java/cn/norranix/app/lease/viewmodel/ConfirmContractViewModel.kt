/*
 * Backs the contract confirmation step of online signing. It loads the contract check data and the
 * available pay types for one signing order. Both requests draw on the same inputs from the
 * arguments: the signing id, the room number and the order type. The pay type list is also written
 * to the memory cache under a key derived from the signing id and the order type, or removed from
 * it, so any other reader of that key sees the latest result. The selected pay method and the
 * submitting flag are UI state that no request here reads.
 */
package cn.norranix.app.lease.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.cache.livedata.ArgsViewModel
import app.cache.livedata.ObservableLiveData
import app.cache.storage.CacheProvider
import app.navigator.BundleSource
import cn.norranix.app.common.entity.NameValue
import cn.norranix.app.common.entity.SignInfo
import cn.norranix.app.lease.const_.PayOrderType
import cn.norranix.app.lease.entity.PayType
import cn.norranix.app.lease.entity.QualificationInfo
import cn.norranix.app.lease.entity.SignContract
import cn.norranix.app.lease.service.MoneyPayService
import cn.norranix.app.lease.service.OnlineSignService
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

class ConfirmContractViewModel(private val arguments: Bundle?, application: Application) :
    ArgsViewModel(arguments, application), BundleSource, CacheProvider {
    override fun getArguments(): Bundle? = arguments

    private val moneyPayService = MoneyPayService()
    private val onlineSignService = OnlineSignService()

    //支付订单类型
    private val signOrderType by observeResult<PayOrderType>("sign_order_type")

    //首次信息
    private val signRentInfo by observeResult<Any?>("sign_rent_info")

    //签约信息
    val signInfo by observeResult<SignInfo>("sign_info")
    /**
     * Only its fangjian_bianhao is used, as the room number in the contract check.
     */
    val qualificationInfo by observeResult<QualificationInfo>("sign_qualification_info")

    //选中支付方式
    val nameValue = MutableLiveData<NameValue>()


    //是否正在提交支付
    val submitting = ObservableLiveData(false)

    //签约确认数据
    val contractInfoLiveData: ApiLiveData<SignContract> = ApiLiveData {
        // Passes the whole order type object, whereas the pay type request below passes only its
        // type field.
        onlineSignService.signCheckContract(
            signInfo.qianyue_id,
            qualificationInfo.fangjian_bianhao,
            signOrderType
        )

    }

    //支付类型列表
    val payTypeLiveData: ApiLiveData<List<PayType>> = ApiLiveData {
        // also hands the fetched list back unchanged after the caching side effect.
        moneyPayService.getPayTypes(signInfo.qianyue_id, signOrderType.type).also {
            //缓存数据
            val key = "sign_pay_type_id-${signInfo.qianyue_id}_type-${signOrderType.type}"
            // For qianyue_id 12 and type 3 the key is "sign_pay_type_id-12_type-3". When canCache
            // is false, the removal drops any entry stored earlier under the same key.
            if (it.canCache) {
                memoryCache.put(key, it)
            } else {
                memoryCache.remove(key)
            }
        }
    }

    /**
     * A fixed string, so every instance reports the same cache key.
     */
    override val cacheKey: String
        get() = "presenter_autokey_"
}
