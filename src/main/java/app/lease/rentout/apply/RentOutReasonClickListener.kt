/*
 * Forwards every click to the apply fragment's handleSelectReason method, which handles the choice
 * of a reason.
 */
package app.lease.rentout.apply

import android.view.View
import cn.norranix.app.lease.ui.fragment.rentout.RentOutApplyFragment

/**
 * 出租原因选择点击事件
 */
class RentOutReasonClickListener(
    private val fragment: RentOutApplyFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.handleSelectReason()
    }
}
