/*
 * On click, looks up the traffic list activity's navigator and calls withData with null; the
 * listener does nothing else.
 */
package app.house.click.commuting

import android.view.View
import cn.norranix.app.house.ui.activity.comuting.TrafficListActivity
import cn.norranix.coresdk.router.findNavigator

class TrafficListNavClickListener(
	private val activity: TrafficListActivity
) : View.OnClickListener {
	override fun onClick(view: View) {
		activity.findNavigator()
			.withData(null)
	}
}
