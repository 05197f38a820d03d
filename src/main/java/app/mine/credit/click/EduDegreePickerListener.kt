/*
 * Opens a single-choice picker over the loaded xueli_sl options, with rows labelled by
 * EduDegreeLabelMapper and the value in viewModel.eduMajor preselected. The chosen NameValue is
 * written back to eduMajor.
 */
package app.mine.credit.click

import android.view.View
import app.dialog.SingleChoicePicker
import cn.norranix.app.common.entity.NameValue
import cn.norranix.app.mine.ui.activity.credit.UserCreditEduActivity

class EduDegreePickerListener(private val activity: UserCreditEduActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // Taps are ignored until eduLiveData loads, because the degree options come from xueli_sl.
        val data = activity.viewModel.eduLiveData.data ?: return
        SingleChoicePicker(
            activity,
            data.xueli_sl,
            activity.viewModel.eduMajor.value,
            EduDegreeLabelMapper,
            object : SingleChoicePicker.OnItemSelectedListener<NameValue> {
                override fun onItemSelected(selected: NameValue) {
                    // Writing to the same field that seeded the preselection means a reopened
                    // picker starts on the last choice.
                    activity.viewModel.eduMajor.value = selected
                }
            }
        ).buildDialog()
    }
}
