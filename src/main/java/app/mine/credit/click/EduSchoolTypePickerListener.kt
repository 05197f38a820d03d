/*
 * Opens a single-choice picker over the loaded school_type options, with rows labelled by
 * EduSchoolTypeLabelMapper and the value in viewModel.eduDegree preselected.
 */
package app.mine.credit.click

import android.view.View
import app.dialog.SingleChoicePicker
import cn.norranix.app.common.entity.NameValue
import cn.norranix.app.mine.ui.activity.credit.UserCreditEduActivity

class EduSchoolTypePickerListener(private val activity: UserCreditEduActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // No picker is shown until eduLiveData loads, because the school_type options come from it.
        val data = activity.viewModel.eduLiveData.data ?: return
        SingleChoicePicker(
            activity,
            data.school_type,
            activity.viewModel.eduDegree.value,
            EduSchoolTypeLabelMapper,
            object : SingleChoicePicker.OnItemSelectedListener<NameValue> {
                override fun onItemSelected(selected: NameValue) {
                    // The choice replaces eduDegree, which also seeds the preselection the next
                    // time this picker opens.
                    activity.viewModel.eduDegree.value = selected
                }
            }
        ).buildDialog()
    }
}
