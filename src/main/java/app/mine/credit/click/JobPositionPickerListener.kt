package app.mine.credit.click

import android.view.View
import app.dialog.SingleChoicePicker
import cn.norranix.app.common.entity.NameValue
import cn.norranix.app.mine.ui.activity.credit.UserCreditJobActivity

class JobPositionPickerListener(private val activity: UserCreditJobActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Taps are ignored until creditJob loads, because the position options are read from
        // xinzi_sj.
        val data = activity.viewModel.creditJob.data?: return
        SingleChoicePicker(
            context = activity,
            list = data.xinzi_sj,
            current = activity.viewModel.positionSelection.value,
            mapper = JobPositionLabelMapper,
            listener = object: SingleChoicePicker.OnItemSelectedListener<NameValue> {
                override fun onItemSelected(selected: NameValue) {
                    // The whole NameValue is stored, and it seeds the picker's current item next
                    // time.
                    activity.viewModel.positionSelection.value = selected
                }
            }
        ).showPicker()
    }
}
