/*
 * Confirms a contract for an online signing. Instead of showing the contract here, it opens the
 * sign pay page and waits for that page's result. If the result data is a SignInfo, the screen
 * opens the sign success page with that data and the current contract, then posts a
 * "sign_pay_succeed" event. A missing result, or any other kind of data, is ignored.
 */
package cn.norranix.app.lease.ui.activity.onlinsign

import app.platform.postEvent
import cn.norranix.coresdk.router.registerForResult
import app.navigator.NavigatorResult
import app.navigator.NavigatorResultRegister
import cn.norranix.app.common.entity.QueryPayResult
import cn.norranix.app.common.entity.SignInfo
import cn.norranix.app.lease.const_.PayOrderType
import cn.norranix.app.lease.entity.QualificationInfo
import cn.norranix.app.lease.entity.SignContract
import cn.norranix.app.lease.ui.activity.onlinsign.base.BaseConfirmContractActivity
import cn.norranix.coresdk.router.findNavigator

class SignConfirmContractActivity : BaseConfirmContractActivity() {

    override val signOrderType: PayOrderType
        get() = PayOrderType.ONLINE_SIGN

    /**
     * Registered in a property initializer, so the launcher exists before showContract uses it to
     * collect the pay page result.
     */
    private val payResultLauncher: NavigatorResultRegister<QueryPayResult> =
            registerForResult { result: NavigatorResult<QueryPayResult> ->
                val transmitData = result.transmitData ?: return@registerForResult
                // Success is decided only by the type of the returned data.
                val isSucceed = transmitData.data is SignInfo
                if (isSucceed) {
                    findNavigator().withPath("lease/sign/success")
                            .putArg("sign_info", transmitData.data)
                            .putArg("sign_contract_info", viewModel.contractInfoLiveData.data)
                            .navigate(null)

                    postEvent("sign_pay_succeed")
                }
            }

    override fun showContract(signInfo: SignInfo, qualification: QualificationInfo, contractInfo: SignContract) {
        findNavigator()
                .withPath("lease/sign/pay")
                .putArg("sign_info", signInfo)
                .putArg("sign_contract_info", contractInfo)
                .registerResult(payResultLauncher)
    }


    companion object {
        const val DEFAULT_RESULT_CODE = 0
    }
}
