/*
 * Resets the adapter's selection first and then sets the view model's isLoadingLiveData to true,
 * and the clicked view is not used.
 */
package app.house.click

import android.view.View
import cn.norranix.app.house.ui.activity.HouseCollectActivity

class HouseCollectClearClick(private val activity: HouseCollectActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.apply {
            adapter.resetSelection()
            viewModel.isLoadingLiveData.value = true
        }
    }
}
