/*
 * Click handler that navigates to the "lease/bill/pay/info" route, passing the activity's
 * userLease and billList as arguments, read at the moment of the click.
 */
package app.lease.bill.listener

import android.view.View
import cn.norranix.app.lease.ui.activity.bill.UnpayBillActivity
import cn.norranix.coresdk.router.findNavigator

class PayInfoListener(val activity: UnpayBillActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.findNavigator()
            .withPath("lease/bill/pay/info")
            .putArg("user_lease", activity.userLease)
            .putArg("bill_list", activity.billList)
            .navigate(null)
    }
}
