/*
 * Hands the click straight to the collect activity's deleteSelected, and the clicked view is not
 * used.
 */
package app.house.click

import android.view.View
import cn.norranix.app.house.ui.activity.HouseCollectActivity

class HouseCollectRefreshClick(private val activity: HouseCollectActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.apply {
            deleteSelected()
        }
    }
}
