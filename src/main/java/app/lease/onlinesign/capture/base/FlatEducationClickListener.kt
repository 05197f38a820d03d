/*
 * Shows a single-choice picker over educationList, starting on whatever tvFlatPeopleEducation
 * currently displays. The choice is stored in the view model's educationIndex as a one-based
 * position.
 */
package app.lease.onlinesign.capture.base

import android.view.View
import app.dialog.SingleChoicePicker
import cn.norranix.app.lease.ui.activity.onlinsign.base.BaseQualificationActivity

/**
 * 室友学历点击时
 */
class FlatEducationClickListener(
    private val activity: BaseQualificationActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        SingleChoicePicker(
            activity,
            activity.educationList(),
            activity.binding.tvFlatPeopleEducation.text.toString(),
            object : SingleChoicePicker.OnItemSelectedListener<String> {
                override fun onItemSelected(item: String) {
                    // Adds one to the zero-based list position, so the third entry of
                    // educationList is stored as 3.
                    activity.viewModel.educationIndex.value = activity.educationList().indexOf(item) + 1
                }
            }).show()
    }
}
