/*
 * On click, opens /house/map, passing the traffic list view model's cityName as transmit data,
 * then navigates with a null argument.
 */
package app.house.click.commuting

import android.view.View
import cn.norranix.app.house.ui.activity.comuting.TrafficListActivity
import cn.norranix.coresdk.router.findNavigator

class TrafficListMapClickListener(
	private val activity: TrafficListActivity
) : View.OnClickListener {

	override fun onClick(view: View) {
		activity.findNavigator()
			.withPath("/house/map")
			.putTransmitData(activity.viewModel.cityName)
			.navigate(null)
	}
}
