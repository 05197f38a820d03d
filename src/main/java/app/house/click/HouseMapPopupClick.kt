/*
 * Sets viewModel.filterShowing to true before showing filterPopupWindow, so observers of that flag
 * see the popup as open when it appears.
 */
package app.house.click

import android.view.View
import cn.norranix.app.house.ui.activity.HouseMapActivity

class HouseMapPopupClick(private val activity: HouseMapActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.apply {
            viewModel.filterShowing.value = true
            // The popup is anchored below binding.toolBar.
            filterPopupWindow.showAsDropDown(binding.toolBar)
        }
    }
}
