/*
 * On click, routes to /house/search through the traffic list activity's navigator, registering its
 * searchResultRegister to take the result.
 */
package app.house.click.commuting

import android.view.View
import cn.norranix.app.house.ui.activity.comuting.TrafficListActivity
import cn.norranix.coresdk.router.findNavigator

class TrafficListSearchClickListener(
	private val activity: TrafficListActivity
) : View.OnClickListener {
	override fun onClick(view: View) {
		activity.findNavigator()
			.withPath("/house/search")
			.registerResult(activity.searchResultRegister)
	}
}
