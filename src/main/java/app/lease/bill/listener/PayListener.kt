/*
 * Click handler that forwards every click to the activity's handlePay method.
 */
package app.lease.bill.listener

import android.view.View
import cn.norranix.app.lease.ui.activity.bill.BillPayInfoActivity

class PayListener(val activity: BillPayInfoActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.handlePay()
    }
}
