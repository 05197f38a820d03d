/*
 * Forwards every click to the refund fragment's handleConfirmSettleImpl method, which runs the
 * settlement confirmation.
 */
package app.lease.rentout.apply

import android.view.View
import cn.norranix.app.lease.ui.fragment.rentout.RentOutRefundFragment

/**
 * 确认结算点击事件
 */
class RentOutRefundClickListener(
    private val fragment: RentOutRefundFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.handleConfirmSettleImpl()
    }
}
