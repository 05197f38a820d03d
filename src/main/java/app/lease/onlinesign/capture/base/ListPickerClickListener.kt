/*
 * Shows a single-choice picker over the current value of relationContent, starting on the view
 * model's relationValue. The chosen string is stored back into relationValue unchanged, not as an
 * index.
 */
package app.lease.onlinesign.capture.base

import android.view.View
import app.dialog.SingleChoicePicker
import cn.norranix.app.lease.ui.activity.onlinsign.base.BaseQualificationActivity

/**
 * 单项选择器被点击时
 */
class ListPickerClickListener(private val activity: BaseQualificationActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        SingleChoicePicker(
            activity,
            activity.relationContent.value,
            activity.viewModel.relationValue.value,
            object : SingleChoicePicker.OnItemSelectedListener<String> {
                override fun onItemSelected(item: String) {
                    activity.viewModel.relationValue.value = item
                }
            }).show()
    }
}
