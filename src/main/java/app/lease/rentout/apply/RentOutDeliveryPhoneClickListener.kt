/*
 * Dials the keeper's phone from the waiting-for-delivery fragment by passing its context and the
 * keeper's tel to ReflectUtils.dial.
 */
package app.lease.rentout.apply

import android.view.View
import app.nav.ReflectUtils
import cn.norranix.app.lease.ui.fragment.rentout.RentOutDeliveryWaitFragment

/**
 * 拨打管家手机号
 *
 * @property fragment 等待交割页面Fragment
 */
class RentOutDeliveryPhoneClickListener(
    private val fragment: RentOutDeliveryWaitFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // When keeper is null, the ?. chain passes null as the number instead of throwing.
        ReflectUtils.dial(fragment.context, fragment.keeper?.tel)
    }
}
