package app.house.click.reservation

import android.view.View
import cn.norranix.app.house.ui.activity.reservation.AddReservationActivity

class ReservationSubmitClickListener(private val activity: AddReservationActivity) : View.OnClickListener {
	override fun onClick(view: View) {
		// Submission is delegated entirely to the activity's handleSubmit.
		activity.handleSubmit()
	}
}
