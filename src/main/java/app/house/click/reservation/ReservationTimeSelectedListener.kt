package app.house.click.reservation

import app.dialog.PickerDialog
import cn.norranix.app.house.ui.activity.reservation.AddReservationActivity

/** The picked day and hour become the viewing time. */
class ReservationTimeSelectedListener(private val activity: AddReservationActivity) :
    PickerDialog.OnSelectedListener<String?> {
    override fun onSelected(selections: List<String?>?) {
        val picked = selections.orEmpty()
        activity.viewModel.timeSlots.value = listOf(picked.getOrNull(0) ?: "", picked.getOrNull(1) ?: "")
    }
}
