package app.mine.credit.click

import android.view.View
import app.dialog.SingleChoicePicker
import cn.norranix.app.common.entity.NameValue
import cn.norranix.app.mine.ui.activity.credit.UserCreditEduActivity

class EduSchoolTypePickerListener(private val activity: UserCreditEduActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // No picker is shown until creditEdu loads, because the school_type options come from it.
        val data = activity.viewModel.creditEdu.data ?: return
        SingleChoicePicker(
            context = activity,
            list = data.school_type,
            current = activity.viewModel.schoolTypeSelection.value,
            mapper = EduSchoolTypeLabelMapper,
            listener = object : SingleChoicePicker.OnItemSelectedListener<NameValue> {
                override fun onItemSelected(selected: NameValue) {
                    // The stored item also becomes the picker's current item on the next tap.
                    activity.viewModel.schoolTypeSelection.value = selected
                }
            }
        ).showPicker()
    }
}
