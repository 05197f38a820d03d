/*
 * Opens "/house/paytype" with the house's zhifu value as transmit data and a scene-transition
 * animation built from the activity. This follows the same pattern as
 * HouseCommunityFacilitiesClick.
 */
package app.house.click

import android.view.View
import androidx.core.app.ActivityOptionsCompat
import cn.norranix.app.house.ui.activity.HouseDetailActivity
import cn.norranix.coresdk.router.ActivityTargetNavigator
import cn.norranix.coresdk.router.findNavigator

class HouseDetailPayTypeClick(private val activity: HouseDetailActivity) : View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    override fun onClick(view: View?) {
        // Both lets must succeed for anything to happen: the click is silently dropped when
        // houseInfo has no data or zhifu is null.
        activity.viewModel.houseInfo.data?.let {
            it.zhifu?.let { payDetails ->
                val navigator = activity.findNavigator()
                    .withPath("/house/paytype") as ActivityTargetNavigator
                // The as-cast above exposes withOptions and throws ClassCastException on another
                // navigator type. Options and data are set before navigate so they apply to this
                // launch.
                navigator.withOptions(ActivityOptionsCompat.makeSceneTransitionAnimation(activity))
                navigator.putTransmitData(payDetails)
                navigator.navigate(null)
            }
        }
    }
}
