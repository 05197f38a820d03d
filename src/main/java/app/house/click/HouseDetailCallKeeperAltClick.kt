package app.house.click

import android.view.View
import app.nav.callPhone
import cn.norranix.app.house.ui.activity.HouseDetailActivity

class HouseDetailCallKeeperAltClick(private val activity: HouseDetailActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.apply {
            // Same call as HouseDetailCallKeeperClick; a missing link in the chain passes null.
            callPhone(viewModel.houseInfo.data?.guanjia?.mobile)
        }
    }
}
