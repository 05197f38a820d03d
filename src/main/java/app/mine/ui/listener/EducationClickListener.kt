package app.mine.ui.listener

import android.view.View
import app.dialog.SingleChoicePicker
import cn.norranix.app.mine.ui.activity.StudentCertApplyActivity

/**
 * Picks the degree of the student certificate from the degrees the screen offers; the chosen
 * degree's code becomes the certificate type.
 */
class EducationClickListener(private val activity: StudentCertApplyActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val educations = activity.educations
        SingleChoicePicker(
            activity,
            educations.values.toList(),
            educations[activity.viewModel.certType.value],
            SingleChoicePicker.OnItemSelectedListener<String> { selected ->
                activity.viewModel.certType.value = educations.entries.first { it.value == selected }.key
            }
        ).buildDialog()
    }
}
