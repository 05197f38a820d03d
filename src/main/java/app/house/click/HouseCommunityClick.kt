/*
 * Forwards the click to the community activity's openCommutingRoutes, and the view argument is
 * ignored.
 */
package app.house.click

import android.view.View
import cn.norranix.app.house.ui.activity.HouseCommunityActivity

class HouseCommunityClick(private val activity: HouseCommunityActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.openCommutingRoutes()
    }
}
