/*
 * On click, routes to /house/commuting/traffice/search through the commuting activity's navigator,
 * registering its destResultRegister to take the chosen destination.
 */
package app.house.click.commuting

import android.view.View
import cn.norranix.app.house.ui.activity.comuting.HouseCommutingActivity
import cn.norranix.coresdk.router.findNavigator

class HouseCommutingSearchClickListener(
	private val activity: HouseCommutingActivity
) : View.OnClickListener {

	override fun onClick(view: View) {
		activity.findNavigator()
			.withPath("/house/commuting/traffice/search")
			.registerResult(activity.destResultRegister)
	}
}
