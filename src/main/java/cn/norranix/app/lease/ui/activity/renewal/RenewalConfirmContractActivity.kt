package cn.norranix.app.lease.ui.activity.renewal

import androidx.appcompat.app.AppCompatDelegateImpl
import cn.norranix.app.common.entity.QueryPayResult
import cn.norranix.app.common.entity.SignInfo
import cn.norranix.app.lease.const_.PayOrderType
import cn.norranix.app.lease.entity.QualificationInfo
import cn.norranix.app.lease.entity.SignContract
import cn.norranix.app.lease.ui.activity.onlinsign.base.BaseConfirmContractActivity
import cn.norranix.coresdk.router.findNavigator

class RenewalConfirmContractActivity : BaseConfirmContractActivity() {
    override val signOrderType: PayOrderType
        get() = PayOrderType.RENEWAL

    /**
     * Only a result whose data is a SignInfo opens the success screen and sends the event. Any
     * other result is ignored.
     */
    private val payResultRegister = AppCompatDelegateImpl.i.W0<QueryPayResult>(this) {
        val result = it.result()
        if (result.data is SignInfo) {
            findNavigator(this)
                .withPath("lease/sign/success")
                .putArg("sign_info", result.data)
                .putArg("sign_contract_info", viewModel.contractLiveData.data)
                .navigate(null)
            AppCompatDelegateImpl.i.Q0("sign_pay_succeed", null, 1)
        }
    }

    override fun showContract(
        signInfo: SignInfo,
        qualification: QualificationInfo,
        contractInfo: SignContract
    ) {
        // Renewal goes straight to the pay screen with the contract. The pay outcome returns
        // through payResultRegister.
        findNavigator(this)
            .withPath("lease/renewal/pay")
            .putArg("sign_contract_info", contractInfo)
            .registerResult(payResultRegister)
    }
}
