package app.lease.ui.recharge.listener

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.norranix.app.lease.R
import cn.norranix.app.lease.ui.activity.recharge.PayRechargeActivity
import cn.norranix.coresdk.baseui.util.getColor
import cn.norranix.coresdk.baseui.util.getStringRes
import kotlinx.coroutines.launch

class PayRechargeClickListener(
    private val activity: PayRechargeActivity
): View.OnClickListener {

    override fun onClick(view: View?) {
        // getItem must accept this position, so a pay type is always expected to be selected
        // before this button is clicked.
        val payTypeIndex = activity.payTypeAdapter.selectedPosition
        val payType = activity.payTypeAdapter.getItem(payTypeIndex)
        // Hide the keyboard before the dialog or the payment request, so it does not stay over
        // them.
        activity.binding.inputView.hideSoftInput()

        // Pay type 2 first shows the WeChat pay tips and pays once they are confirmed
        if (payType.type == 2) {
            val ssb = SpannableStringBuilder().apply {
                append(getStringRes(R.string.modou_wechat_pay_tips))
                // Highlight the text between the first and the last backtick
                setSpan(
                    ForegroundColorSpan(getColor(R.color.colorAccent)),
                    indexOf("`", startIndex = 0),
                    lastIndexOf("`")+1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            activity.showAlertDialog(message = ssb, cancelable = false, callback = {
                activity.lifecycleScope.launch { activity.createPayOrder(payType.type) }
            })
        } else {
            activity.lifecycleScope.launch { activity.createPayOrder(payType.type) }
        }
    }

}
