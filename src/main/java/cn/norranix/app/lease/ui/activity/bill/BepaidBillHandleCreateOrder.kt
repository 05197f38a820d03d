/*
 * Builds a BillOrder from the user's balance and fields of the bill, then picks the payment route
 * according to the amount to pay.
 */
package cn.norranix.app.lease.ui.activity.bill

import cn.norranix.app.lease.entity.BillOrder
import cn.norranix.coresdk.baseui.util.toFloatOrDefault
import cn.norranix.coresdk.router.findNavigator

internal suspend fun BepaidBillActivity.handleCreateOrder() {
    // The !! throws if no user value has been loaded yet.
    val order = BillOrder(
        globalViewModel.userLiveData.value!!.yue,
        viewModel.billList.billId,
        viewModel.billList.pay_money,
        viewModel.billList.is_hhr,
        viewModel.billList.fangjian_bianhao,
    )
    // If pay_money parses to zero, payOrder is requested first. A pay_status of 1 goes straight to
    // the success page; any other status opens the pay page with payResultLauncher registered. A
    // nonzero amount opens the pay page without registering the launcher.
    if (viewModel.billList.pay_money.toFloatOrDefault() == 0F) {
        viewModel.payOrder.requestApi().run {
            viewModel.payOrder.notifyObserversWithApi(this)
            if (success) {
                if (data!!.pay_status == 1) {
                    findNavigator().withPath("lease/bill/pay/succeed").navigate(null)
                } else {
                    findNavigator().withPath("lease/bill/pay").putTransmitData(order).apply { registerResult(payResultLauncher) }.navigate(null)
                }
            }
        }
    } else {
        findNavigator().withPath("lease/bill/pay").putTransmitData(order).navigate(null)
    }
}
