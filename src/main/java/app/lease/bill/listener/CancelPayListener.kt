/*
 * Click handler that builds a BepaidBillHandleCancelPay around the held activity and invokes it,
 * with a fresh handler object for each click.
 */
package app.lease.bill.listener

import android.view.View
import cn.norranix.app.lease.ui.activity.bill.BepaidBillActivity
import cn.norranix.app.lease.ui.activity.bill.BepaidBillHandleCancelPay

class CancelPayListener(val activity: BepaidBillActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        BepaidBillHandleCancelPay(activity).invoke()
    }
}
