/*
 * Renewal variant of the confirm-contract screen. When the base class calls showContract, it opens
 * the renewal pay route with the contract and waits on the result registered below. A result
 * carrying SignInfo navigates to the sign-success route and posts the "sign_pay_succeed" event.
 */
package cn.norranix.app.lease.ui.activity.renewal

import app.platform.postEvent
import cn.norranix.coresdk.router.registerForResult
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

    private val payResultRegister = registerForResult<QueryPayResult> {
        // A missing transmitData ends the callback silently, and data of any type other than
        // SignInfo is ignored too, so neither case opens the success screen or posts the event.
        val result = it.transmitData ?: return@registerForResult
        if (result.data is SignInfo) {
            findNavigator()
                .withPath("lease/sign/success")
                .putArg("sign_info", result.data)
                .putArg("sign_contract_info", viewModel.contractInfoLiveData.data)
                .navigate(null)
            postEvent("sign_pay_succeed")
        }
    }

    override fun showContract(
        signInfo: SignInfo,
        qualification: QualificationInfo,
        contractInfo: SignContract
    ) {
        // Only contractInfo is forwarded to the pay route; signInfo and qualification are not
        // passed on from here.
        findNavigator()
            .withPath("lease/renewal/pay")
            .putArg("sign_contract_info", contractInfo)
            .registerResult(payResultRegister)
    }
}
