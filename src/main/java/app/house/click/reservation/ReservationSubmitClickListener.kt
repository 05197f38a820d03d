package app.house.click.reservation

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import cn.norranix.app.house.ui.activity.reservation.AddReservationActivity

/**
 * Each click launches the activity's handleSubmit in a new coroutine in its lifecycleScope, which
 * is cancelled once the activity is destroyed.
 */
class ReservationSubmitClickListener(private val activity: AddReservationActivity) : View.OnClickListener {
	override fun onClick(view: View) {
		activity.lifecycleScope.launch { activity.handleSubmit() }
	}
}
