/*
 * Starts a recharge payment for the pay option selected in the activity's payAdapter. The soft
 * keyboard is hidden first. Pay type 2 then shows a non-cancelable tips dialog whose OK button
 * starts the order, and any other type starts it at once. Both paths run the suspend
 * handleCreatePayOrder in the activity's lifecycleScope.
 */
package app.lease.ui.recharge.listener

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import cn.norranix.app.lease.R
import cn.norranix.app.lease.ui.activity.recharge.PayRechargeActivity
import cn.norranix.coresdk.baseui.util.getColor
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.baseui.util.showDialog
import kotlinx.coroutines.launch

class PayRechargeClickListener(
    private val activity: PayRechargeActivity
): View.OnClickListener {

    override fun onClick(view: View?) {
        val payTypeIndex = activity.payAdapter.getSelectedPosition()
        // Only payType.type is passed on to handleCreatePayOrder.
        val payType = activity.payAdapter.getItem(payTypeIndex)
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view?.windowToken, 0)

        // Pay type 2 first shows the WeChat pay tips and pays once they are confirmed
        if (payType.type == 2) {
            // For example, backticks at indices 4 and 10 give a span from 4 to 11, so the
            // backticks themselves are coloured too.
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
            activity.showDialog(message = ssb, cancelable = false, onOkClick = {
                activity.lifecycleScope.launch { activity.handleCreatePayOrder(payType.type) }
            })
        } else {
            activity.lifecycleScope.launch { activity.handleCreatePayOrder(payType.type) }
        }
    }

}
