/*
 * On click, opens a DateRangePicker that starts at the current check-in date and has today as its
 * minimum date. The picked date is written back to the view model's checkInDate.
 */
package app.lease.ui.sublet.listener

import android.text.format.DateFormat
import android.view.View
import app.dialog.DateRangePicker
import cn.norranix.app.lease.ui.activity.sublet.SubletEditActivity

class SubletDatePickClickListener(
    private val activity: SubletEditActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val picker = DateRangePicker(activity)
        // Today is formatted with the picker's own pattern, so minDate uses the same date format
        // as the picker.
        picker.minDate = DateFormat.format(picker.getPattern(), System.currentTimeMillis()).toString()
        picker.initialDate = activity.viewModel.checkInDate.getValue()
        picker.listener = object : DateRangePicker.OnDateSelectedListener {
            override fun onDateSelected(date: String) {
                activity.viewModel.checkInDate.value = date
            }
        }
        picker.buildDialog()
    }

}
