/*
 * Opens a single-choice picker over the loaded hangye_sj options, with rows labelled by
 * JobIndustryLabelMapper and the value in viewModel.jobStartTime preselected.
 */
package app.mine.credit.click

import android.view.View
import app.dialog.SingleChoicePicker
import cn.norranix.app.common.entity.NameValue
import cn.norranix.app.mine.ui.activity.credit.UserCreditJobActivity

class JobIndustryPickerListener(private val activity: UserCreditJobActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Taps are ignored until jobLiveData loads, because the industry options come from
        // hangye_sj.
        val data = activity.viewModel.jobLiveData.data?: return
        SingleChoicePicker(
            activity,
            data.hangye_sj,
            activity.viewModel.jobStartTime.value,
            JobIndustryLabelMapper,
            object: SingleChoicePicker.OnItemSelectedListener<NameValue> {
                override fun onItemSelected(selected: NameValue) {
                    // The picked NameValue is stored in jobStartTime. That same field seeds the
                    // preselection on the next tap, so the picker reopens on the last choice.
                    activity.viewModel.jobStartTime.value = selected
                }
            }
        ).buildDialog()
    }
}
