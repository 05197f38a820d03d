/*
 * Forwards each click to the supplied action, passing the msvBankCard status view and the view
 * model's bankCardStatus, which may be null.
 */
package app.lease.onlinesign.capture

import android.view.View
import cn.norranix.app.lease.ui.activity.onlinsign.SignUserInfoActivity
import cn.norranix.coresdk.baseui.widget.MultipleStatusView

/**
 * 银行卡点击时
 */
class BankCardClickListener(
    private val activity: SignUserInfoActivity,
    private val action: (MultipleStatusView, Int?) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        action(activity.binding.msvBankCard, activity.viewModel.bankCardStatus)
    }
}
