/*
 * Opens a CascadePicker for choosing a reservation time. Its first column holds "any time", today,
 * tomorrow and three dated days starting the day after tomorrow; the second comes from the
 * reserve_second array. The activity's current time slots are passed as the picker's initial
 * value.
 */
package app.house.click.reservation

import android.view.View
import app.dialog.CascadePicker
import cn.norranix.app.house.R
import cn.norranix.app.house.ui.activity.reservation.AddReservationActivity
import cn.norranix.coresdk.baseui.util.getStringRes
import java.util.Calendar

class ReservationWeekPickerClickListener(private val activity: AddReservationActivity) : View.OnClickListener {
	override fun onClick(view: View) {
		val weekList = activity.resources.getStringArray(R.array.week)

		// The three empty strings hold indices 3 to 5 for the dates the loop below fills in.
		val quickList = mutableListOf<String?>(
			getStringRes(R.string.any_time_look),
			getStringRes(R.string.today),
			getStringRes(R.string.tomorrow),
			"",
			"",
			""
		)

		val hourMinArray = activity.resources.getStringArray(R.array.reserve_second).toList()

		val cal = Calendar.getInstance()
		for (i in 0..2) {
			// the first extra day is the day after tomorrow, then one day each
			cal[Calendar.DATE] = cal[Calendar.DATE] + if (i == 0) 2 else 1
			// MONTH is zero-based, hence +1; DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so -1
			// gives a 0..6 index into the week array. On 30 January, steps of +2, +1 and +1
			// produce 1, 2 and 3 February, since a lenient Calendar rolls a date past month end
			// into the next month.
			quickList[3 + i] = "${cal[Calendar.MONTH] + 1}${getStringRes(R.string.month)}${cal[Calendar.DATE]}\t\t${weekList[cal[Calendar.DAY_OF_WEEK] - 1]}"
		}

		CascadePicker(
			activity,
			quickList,
			activity.viewModel.timeSlots.value,
			null,
			ReservationTimeCascade(quickList, hourMinArray),
			TagsSelectionCallback<String>(activity)
		).buildDialog()
	}
}
