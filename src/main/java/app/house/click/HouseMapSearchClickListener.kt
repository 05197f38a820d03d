/*
 * On click, routes to /house/search through the map activity's navigator, registering its
 * searchResultRegister to take the result.
 */
package app.house.click

import android.view.View
import cn.norranix.app.house.ui.activity.HouseMapActivity
import cn.norranix.coresdk.router.findNavigator

class HouseMapSearchClickListener(
	private val activity: HouseMapActivity
) : View.OnClickListener {
	override fun onClick(view: View) {
		activity.findNavigator()
			.withPath("/house/search")
			.registerResult(activity.searchResultRegister)
	}
}
