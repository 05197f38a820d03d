/*
 * Drives a withdrawal form for either a first application or a resubmission. Optional values under
 * the keys rentout_info and withdraw_history come from the saved Bundle through observeResult and
 * prefill the inputs in init. The form fields and the temporary token then feed applyLiveData. It
 * calls applyWithdraw or reApplyWithdraw depending on whether a history entry was supplied.
 */
package cn.norranix.app.mine.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.cache.livedata.ArgsViewModel
import app.cache.livedata.ObservableLiveData
import app.navigator.BundleSource
import cn.norranix.app.lease.service.entity.RentOutInfo
import cn.norranix.app.mine.entity.WithdrawSelection
import cn.norranix.app.mine.service.WithdrawService
import cn.norranix.app.mine.service.entity.TempToken
import cn.norranix.app.mine.service.entity.WithdrawList
import cn.norranix.coresdk.baseui.livedata.ApiLiveData
import cn.norranix.coresdk.baseui.util.toIntOrDefault

/**
 * 提现申请ViewModel
 */
class WithdrawViewModel(
    val savedArgs: Bundle?,
    application: Application
) :
    ArgsViewModel(savedArgs, application), BundleSource {
    private val rentOutInfoLiveData by observeResult<RentOutInfo?>("rentout_info")
    fun getRentOutInfo() = rentOutInfoLiveData

    private val withdrawListLiveData by observeResult<WithdrawList?>("withdraw_history")
    fun getWithdrawList() = withdrawListLiveData

    private val withdrawService = WithdrawService()

    /**
     * Satisfies BundleSource by returning the Bundle this model was built with, which may be null.
     */
    override fun getArguments() = savedArgs

    // 临时Token
    val tempTokenLiveData = MutableLiveData<TempToken>()

    // 金额
    val amountInput = ObservableLiveData("")

    // 银行
    val bankSelection = MutableLiveData<WithdrawSelection>()

    // 地区
    val areaSelection = MutableLiveData<WithdrawSelection>()

    // 开户行
    val addressInput = ObservableLiveData("")

    // 收款人
    val payeeInput = ObservableLiveData("")

    // 账号
    val accountInput = ObservableLiveData("")

    // 备注
    val remarkInput = ObservableLiveData("")

    // 提现提示信息
    val withdrawTipsLiveData = ApiLiveData(false) { withdrawService.getWithdrawTips() }

    val applyLiveData = ApiLiveData(false) {
        val bankNameId = bankSelection.value?.id
        val bankAddress = addressInput.value
        val payee = payeeInput.value
        val account = accountInput.value
        val cityId = areaSelection.value?.id
        val cityName = areaSelection.value?.name
        val tempToken = tempTokenLiveData.value?.temp_token
        val money = amountInput.value
        // A null history entry means a fresh application; otherwise its withdrawId is added so
        // that record is resubmitted. Unselected bank or area and a missing token reach the
        // service as null.
        val result = if (getWithdrawList() == null) {
            withdrawService.applyWithdraw(
                bankNameId, bankAddress, payee, account,
                cityId, cityName, tempToken, money
            )
        } else {
            withdrawService.reApplyWithdraw(
                bankNameId, bankAddress, payee, account,
                cityId, cityName, tempToken, getWithdrawList()!!.withdrawId, money
            )
        }
        // A result code of -10 clears the stored temporary token, so later attempts send no token
        // until a new one is set. The result is still returned unchanged.
        if (result.code == -10) {
            tempTokenLiveData.value = null
        }
        result
    }

    init {
        // Rent-out info, when present, sets the amount from feiyong.yingtui.yiyong.
        getRentOutInfo()?.let {
            // 初始化金额
            amountInput.value = it.feiyong.yingtui.yiyong
        }
        // This block runs after the rent-out block, so the history amount wins when both are
        // present. Bank and area are looked up in the tips lists if that data is already present.
        // Otherwise a selection is built from the stored id and name. For example, bankNameId "12"
        // with no list gives WithdrawSelection(12, bankName), and a null cityId becomes -1.
        getWithdrawList()?.let {
            // 初始化金额
            amountInput.value = it.money
            // 初始化银行
            bankSelection.value = withdrawTipsLiveData.data?.bankList
                ?.firstOrNull { selection -> selection.id == it.bankNameId.toIntOrNull() }
                ?: WithdrawSelection(it.bankNameId.toIntOrDefault(), it.bankName)
            // 初始化地区
            areaSelection.value = withdrawTipsLiveData.data?.areaList
                ?.firstOrNull { selection -> selection.id == it.cityId }
                ?: WithdrawSelection(it.cityId ?: -1, it.cityName)
            // 初始化开户行
            addressInput.value = it.bankAddress
            // 初始化收款人
            payeeInput.value = it.payee
        }
    }
}
