/*
 * Opens a DateRangePicker that starts on the view model's secondPickerValue and writes the picked
 * date back there, so reopening the picker starts from the last choice.
 */
package app.lease.onlinesign.capture.base

import android.view.View
import app.dialog.DateRangePicker
import cn.norranix.app.lease.ui.activity.onlinsign.base.BaseQualificationActivity

/**
 * 第二个日期选择器点击时
 */
class SecondPickerClickListener(
    private val activity: BaseQualificationActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        DateRangePicker(activity).apply {
            initialDate = activity.viewModel.secondPickerValue.value
            listener = DateRangePicker.OnDateSelectedListener { date ->
                activity.viewModel.secondPickerValue.value = date
            }
        }.buildDialog()
    }
}
