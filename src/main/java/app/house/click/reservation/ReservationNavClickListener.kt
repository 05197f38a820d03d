package app.house.click.reservation

import android.view.View
import cn.norranix.app.house.ui.activity.reservation.AddReservationActivity
import cn.norranix.coresdk.router.findNavigator

/**
 * On click, looks up the reservation activity's navigator and calls withData with null; the
 * listener does nothing else.
 */
class ReservationNavClickListener(private val activity: AddReservationActivity) : View.OnClickListener {

	override fun onClick(view: View) {
		activity.findNavigator()
			.withData(null)
	}
}
