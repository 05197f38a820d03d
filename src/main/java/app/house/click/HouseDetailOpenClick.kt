package app.house.click

import android.view.View
import cn.norranix.app.house.ui.activity.HouseDetailActivity

class HouseDetailOpenClick(private val activity: HouseDetailActivity) : View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    override fun onClick(view: View?) {
        // Delegates to the static helper, which receives the activity rather than the clicked
        // view.
        HouseDetailActivity.navigateToTrafficRoutes(activity)
    }
}
