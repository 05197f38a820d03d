/*
 * Opens "/house/list" scoped to the current community, passing HouseListRouteParams with
 * communityInfo's id and name.
 */
package app.house.click

import android.view.View
import cn.norranix.app.house.service.entity.HouseListRouteParams
import cn.norranix.app.house.ui.activity.HouseCommunityActivity
import cn.norranix.coresdk.router.findNavigator

class HouseCommunityListClick(private val activity: HouseCommunityActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // If communityInfo has no data yet, the let block is skipped and the click does nothing.
        activity.viewModel.communityInfo.data?.let {
            activity
                .findNavigator()
                .withPath("/house/list")
                .putTransmitData(HouseListRouteParams(communityId = it.id, communityName = it.name))
                .navigate(null)
        }
    }
}
