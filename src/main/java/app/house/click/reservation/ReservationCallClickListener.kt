package app.house.click.reservation

import android.view.View
import app.nav.ReflectUtils
import cn.norranix.app.house.ui.activity.reservation.AddReservationActivity

/**
 * On click, dials the mobile number of the house's guanjia through ReflectUtils.dial; the number
 * passed is null when guanjia is null.
 */
class ReservationCallClickListener(private val activity: AddReservationActivity) : View.OnClickListener {
	override fun onClick(view: View) {
		ReflectUtils.dial(activity, activity.houseInfo.guanjia?.mobile)
	}
}
