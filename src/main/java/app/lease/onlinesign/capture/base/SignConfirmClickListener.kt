/*
 * Copies the view model's submitting flag into the contract's is_hetong, as 1 when set and 0 when
 * not. It then shows the contract together with the sign and qualification info.
 */
package app.lease.onlinesign.capture.base

import android.view.View
import cn.norranix.app.lease.ui.activity.onlinsign.base.BaseConfirmContractActivity

/**
 * 点击 [合同确认] 按钮时
 */
class SignConfirmClickListener(
    private val activity: BaseConfirmContractActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Nothing happens before the contract info has loaded.
        val contract = activity.viewModel.contractInfoLiveData.data ?: return
        // 记录协议同意勾选情况
        contract.is_hetong = if (activity.viewModel.submitting.value) 1 else 0
        activity.showContract(activity.viewModel.signInfo, activity.viewModel.qualificationInfo, contract)
    }
}
