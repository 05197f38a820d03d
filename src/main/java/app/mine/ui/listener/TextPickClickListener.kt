/*
 * Opens a date picker set to the current certRemark value and writes the date the user selects
 * back into certRemark.
 */
package app.mine.ui.listener

import android.view.View
import app.dialog.DateRangePicker
import cn.norranix.app.mine.ui.activity.StudentCertApplyActivity

/** Picks the graduation date; the picked date becomes the certificate's graduation time. */
class TextPickClickListener(private val activity: StudentCertApplyActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Both properties are set inside apply before buildDialog runs, so the dialog is built
        // with the initial date and the callback already in place.
        DateRangePicker(activity).apply {
            initialDate = activity.viewModel.certRemark.value
            listener = DateRangePicker.OnDateSelectedListener { date ->
                activity.viewModel.certRemark.value = date
            }
        }.buildDialog()
    }
}
