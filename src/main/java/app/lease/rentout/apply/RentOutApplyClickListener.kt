/*
 * Forwards every click on the view it is attached to directly to the owning apply fragment's
 * handleApply method.
 */
package app.lease.rentout.apply

import android.view.View
import cn.norranix.app.lease.ui.fragment.rentout.RentOutApplyFragment

/**
 * 申请出租点击事件
 */
class RentOutApplyClickListener(
    private val fragment: RentOutApplyFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.handleApply()
    }
}
