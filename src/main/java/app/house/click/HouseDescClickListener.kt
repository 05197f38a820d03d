/*
 * On click, opens /house/desc with a scene transition from the detail activity, passing the loaded
 * house info's fuwu object as transmit data.
 */
package app.house.click

import android.view.View
import androidx.core.app.ActivityOptionsCompat
import cn.norranix.app.house.ui.activity.HouseDetailActivity
import cn.norranix.coresdk.router.ActivityTargetNavigator
import cn.norranix.coresdk.router.findNavigator

class HouseDescClickListener(private val activity: HouseDetailActivity) : View.OnClickListener {
	override fun onClick(view: View) {
		// If the house info has no data yet or fuwu is null, the apply block is skipped and the
		// click does nothing.
		activity.viewModel.houseInfo.data?.fuwu?.apply {
			val navigator = activity.findNavigator()
				.withPath("/house/desc") as ActivityTargetNavigator
			navigator.withOptions(ActivityOptionsCompat.makeSceneTransitionAnimation(activity))
			navigator.putTransmitData(this)
			navigator.navigate(null)
		}
	}
}
