/*
 * Opens "/house/desc" with the community's sheshi value as transmit data and a scene-transition
 * animation built from the activity. Nothing happens while communityInfo has no data or sheshi is
 * null.
 */
package app.house.click

import android.view.View
import androidx.core.app.ActivityOptionsCompat
import cn.norranix.app.house.ui.activity.HouseCommunityActivity
import cn.norranix.coresdk.router.ActivityTargetNavigator
import cn.norranix.coresdk.router.findNavigator

class HouseCommunityFacilitiesClick(private val activity: HouseCommunityActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.viewModel.communityInfo.data?.let {
            it.sheshi?.let { facilities ->
                val navigator = activity.findNavigator()
                    .withPath("/house/desc") as ActivityTargetNavigator
                // The as-cast exposes withOptions and throws ClassCastException if withPath
                // returns another navigator type. Options and data are both set before navigate so
                // this launch carries them.
                navigator.withOptions(ActivityOptionsCompat.makeSceneTransitionAnimation(activity))
                navigator.putTransmitData(facilities)
                navigator.navigate(null)
            }
        }
    }
}
