/*
 * Click handler that launches the activity's suspending handleCreateOrder in lifecycleScope, so
 * the coroutine is cancelled once the activity's lifecycle is destroyed.
 */
package app.lease.bill.listener

import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.norranix.app.lease.ui.activity.bill.BepaidBillActivity
import cn.norranix.app.lease.ui.activity.bill.handleCreateOrder
import kotlinx.coroutines.launch

class CreateOrderListener(val activity: BepaidBillActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.lifecycleScope.launch { activity.handleCreateOrder() }
    }
}
