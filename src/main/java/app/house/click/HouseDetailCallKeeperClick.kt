/*
 * Calls ReflectUtils.dial with the activity and the house's guanjia mobile. The safe-call chain
 * passes null when houseInfo has no data or guanjia is missing.
 */
package app.house.click

import android.view.View
import app.nav.ReflectUtils
import cn.norranix.app.house.ui.activity.HouseDetailActivity

class HouseDetailCallKeeperClick(private val activity: HouseDetailActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.apply {
            ReflectUtils.dial(this, viewModel.houseInfo.data?.guanjia?.mobile)
        }
    }
}
