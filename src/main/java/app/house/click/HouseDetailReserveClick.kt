package app.house.click

import android.view.View
import cn.norranix.app.house.ui.activity.HouseDetailActivity
import cn.norranix.coresdk.router.findNavigator

class HouseDetailReserveClick(private val activity: HouseDetailActivity) : View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    override fun onClick(view: View?) {
        // Does nothing until houseInfo has loaded; the whole houseInfo object is handed to the
        // reservation screen.
        activity.viewModel.houseInfo.data?.let {
            activity
                .findNavigator()
                .withPath("/reservation/add")
                .putTransmitData(it)
                .navigate(null)
        }
    }
}
