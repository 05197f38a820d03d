package app.house.click

import android.view.View
import cn.norranix.app.house.ui.activity.HouseDetailActivity
import cn.norranix.coresdk.router.findNavigator

class HouseDetailCommunityClick(private val activity: HouseDetailActivity) : View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    override fun onClick(view: View?) {
        // Requires both loaded houseInfo and a non-null xiaoqu_id; only the id is transmitted.
        activity.viewModel.houseInfo.data?.let {
            it.xiaoqu_id?.let { id ->
                activity
                    .findNavigator()
                    .withPath("/house/community/info")
                    .putTransmitData(id)
                    .navigate(null)
            }
        }
    }
}
