package app.lease.onlinesign.capture.base

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import cn.norranix.app.lease.R
import cn.norranix.app.lease.ui.activity.onlinsign.base.BasePayActivity
import cn.norranix.coresdk.baseui.util.getColor
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.baseui.util.showDialog
import kotlinx.coroutines.launch

/**
 * 点击 [支付] 按钮的事件
 */
class PayClickListener(private val activity: BasePayActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val checked = activity.payAdapter.getSelectedPosition()
        // Does nothing if no valid option is selected, such as an out-of-range position.
        val current = activity.payAdapter.data.getOrNull(checked) ?: return
        val type = current.type
        // Hides the keyboard before either the dialog or the order request.
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(v.windowToken, 0)
        // 摩豆开启且选中微信支付(type 为 2)时, 先弹出提示
        if (activity.modouViewModel.switchState.value && type == 2) {
            val content = SpannableStringBuilder()
            // 设置提示
            content.append(getStringRes(R.string.modou_wechat_pay_tips))
            // 高亮 ` 之间的内容
            content.setSpan(
                ForegroundColorSpan(getColor(R.color.colorAccent)),
                content.indexOf("`"), content.lastIndexOf("`") + 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            // The dialog can't be dismissed without its button. Confirming runs HandlePayAction, which
            // creates the order as the other branch does.
            activity.showDialog(
                content, cancelable = false,
                onOkClick = activity.HandlePayAction(type))
        } else {
            // 否则直接请求创建订单并支付
            activity.lifecycleScope.launch {
                activity.handleCreatePayOrder(type)
            }
        }
    }
}
