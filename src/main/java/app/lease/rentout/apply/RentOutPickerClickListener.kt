/*
 * Opens a date range picker dialog configured from the apply view model and writes the chosen date
 * back into that view model.
 */
package app.lease.rentout.apply

import android.view.View
import cn.norranix.app.lease.ui.fragment.rentout.RentOutApplyFragment
import app.dialog.DateRangePicker

/**
 * 申请出租选择日期点击事件
 */
class RentOutPickerClickListener(
    private val fragment: RentOutApplyFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // All three properties are set inside apply, so the picker is fully configured before
        // buildDialog is called on it.
        DateRangePicker(fragment.requireActivity()).apply {
            // descriptionText is both the picker's initial date and where the selection is stored,
            // so reopening the picker starts from the last pick.
            initialDate = fragment.applyViewModel.descriptionText.value
            // The view model's applyDate is handed to the picker as its minDate.
            minDate = fragment.applyViewModel.applyDate.value
            listener = object : DateRangePicker.OnDateSelectedListener {
                override fun onDateSelected(date: String) {
                    fragment.applyViewModel.descriptionText.value = date
                }
            }
        }.buildDialog()
    }
}
