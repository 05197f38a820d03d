/*
 * When invoked, this requests bill cancellation inside the activity's lifecycle scope and passes
 * the response to cancelResult's observers. On success it posts "on_bill_pay_canceled" and clears
 * the navigator's data.
 */
package cn.norranix.app.lease.ui.activity.bill

import app.platform.postEvent

import androidx.lifecycle.lifecycleScope
import cn.norranix.coresdk.router.findNavigator
import kotlinx.coroutines.launch

internal class BepaidBillHandleCancelPay(private val activity: BepaidBillActivity) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch {
            activity.viewModel.cancelResult.requestApi().also {
                activity.viewModel.cancelResult.notifyObserversWithApi(it)
                if (it.success) {
                    postEvent("on_bill_pay_canceled")
                    activity.findNavigator().withData(null)
                }
            }
        }
    }
}
