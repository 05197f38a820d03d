/*
 * Click handler that stores the adapter's selected coupon in the view model's route parameters and
 * hands those parameters to the navigator through withData.
 */
package app.lease.bill.listener

import android.view.View
import cn.norranix.app.lease.ui.activity.bill.BillCouponSelectActivity
import cn.norranix.coresdk.router.findNavigator

class CouponSelectListener(val activity: BillCouponSelectActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val index = activity.adapter.getSelectedPosition()
        // getOrNull gives null for a position outside the data, such as a negative index, so
        // initCoupon is cleared instead of an exception being thrown.
        activity.viewModel.routeParams.initCoupon = activity.adapter.data.getOrNull(index)
        activity.findNavigator().withData(activity.viewModel.routeParams)
    }
}
