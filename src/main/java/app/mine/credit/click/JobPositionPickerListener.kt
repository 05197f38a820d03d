/*
 * Opens a single-choice picker over the loaded xinzi_sj options, with rows labelled by
 * JobPositionLabelMapper and the value in viewModel.jobStatus preselected.
 */
package app.mine.credit.click

import android.view.View
import app.dialog.SingleChoicePicker
import cn.norranix.app.common.entity.NameValue
import cn.norranix.app.mine.ui.activity.credit.UserCreditJobActivity

class JobPositionPickerListener(private val activity: UserCreditJobActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Taps are ignored until jobLiveData loads, because the position options are read from
        // xinzi_sj.
        val data = activity.viewModel.jobLiveData.data?: return
        SingleChoicePicker(
            activity,
            data.xinzi_sj,
            activity.viewModel.jobStatus.value,
            JobPositionLabelMapper,
            object: SingleChoicePicker.OnItemSelectedListener<NameValue> {
                override fun onItemSelected(selected: NameValue) {
                    // The selection is written to jobStatus. That same field seeds the
                    // preselection on the next tap, so a reopened picker starts on the last
                    // choice.
                    activity.viewModel.jobStatus.value = selected
                }
            }
        ).buildDialog()
    }
}
