/*
 * Opens the same service/repair/history route from RepairAddActivity, passing the view model's
 * current userLease value as user_lease.
 */
package app.repair.click

import android.view.View
import cn.norranix.app.service.ui.activity.repair.RepairAddActivity
import cn.norranix.coresdk.router.findNavigator

class OpenRepairHistoryFromAdd(private val activity: RepairAddActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // userLease.value is read on each click.
        activity.findNavigator()
            .withPath("service/repair/history")
            .putArg("user_lease", activity.viewModel.userLease.value)
            .navigate(null)
    }
}
