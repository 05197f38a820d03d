/*
 * Navigates from RepairActivity to the service/repair/history route, passing the activity's
 * leaseContract as the user_lease argument.
 */
package app.repair.click

import android.view.View
import cn.norranix.app.service.ui.activity.repair.RepairActivity
import cn.norranix.coresdk.router.findNavigator

class OpenRepairHistory(val activity: RepairActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // leaseContract is read on each click.
        activity.findNavigator()
            .withPath("service/repair/history")
            .putArg("user_lease", activity.leaseContract)
            .navigate(null)
    }
}
