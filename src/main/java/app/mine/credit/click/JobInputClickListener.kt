/*
 * Opens a DateRangePicker with viewModel.jobTitle as its initial date and stores the selected date
 * string back into jobTitle.
 */
package app.mine.credit.click

import android.view.View
import app.dialog.DateRangePicker
import cn.norranix.app.mine.ui.activity.credit.UserCreditJobActivity

class JobInputClickListener(private val activity: UserCreditJobActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Both initialDate and listener are set inside apply before buildDialog runs, so the
        // dialog is built with both already in place.
        DateRangePicker(activity).apply {
            initialDate = activity.viewModel.jobTitle.value
            listener = object : DateRangePicker.OnDateSelectedListener {
                override fun onDateSelected(string: String) {
                    activity.viewModel.jobTitle.value = string
                }
            }
        }.buildDialog()
    }
}
