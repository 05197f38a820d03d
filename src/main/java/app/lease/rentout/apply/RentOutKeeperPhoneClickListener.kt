/*
 * Dials the keeper's phone from the settlement confirm fragment by passing its context and
 * renewalIndex.tel to ReflectUtils.dial.
 */
package app.lease.rentout.apply

import android.view.View
import app.nav.ReflectUtils
import cn.norranix.app.lease.ui.fragment.rentout.RentOutKeeperConfirmFragment

/**
 * 拨打管家手机号
 *
 * @property fragment 确认结算页面Fragment
 */
class RentOutKeeperPhoneClickListener(
    private val fragment: RentOutKeeperConfirmFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // When renewalIndex is null, the ?. chain passes null as the number instead of throwing.
        ReflectUtils.dial(fragment.context, fragment.renewalIndex?.tel)
    }
}
