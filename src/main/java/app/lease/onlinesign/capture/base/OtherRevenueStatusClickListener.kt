/*
 * Shows a single-choice picker over revenueContent, starting on the text tvOtherRevenueStatus
 * displays. The choice is stored in otherRevenueIndex as a one-based position.
 */
package app.lease.onlinesign.capture.base

import android.view.View
import app.dialog.SingleChoicePicker
import cn.norranix.app.lease.ui.activity.onlinsign.base.BaseQualificationActivity

/**
 * 其它收入点击时
 */
class OtherRevenueStatusClickListener(
    private val activity: BaseQualificationActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        SingleChoicePicker(
            activity,
            activity.revenueContent,
            activity.binding.tvOtherRevenueStatus.text.toString(),
            object : SingleChoicePicker.OnItemSelectedListener<String> {
                override fun onItemSelected(item: String) {
                    // Adds one to the zero-based position, so the first entry of revenueContent is
                    // stored as 1.
                    activity.viewModel.otherRevenueIndex.value = activity.revenueContent.indexOf(item) + 1
                }
            }).show()
    }
}
