/*
 * Dials the keeper's phone by passing the fragment's context and renewalIndex.guanjia_mobile to
 * ReflectUtils.dial; a null renewalIndex yields a null number.
 */
package app.lease.ui.listener.renewal

import android.view.View
import app.nav.ReflectUtils
import cn.norranix.app.lease.ui.fragment.renewal.RenewalKeeperFragment

/**
 * 拨打管家手机号
 */
class RenewalKeeperPhoneClickListener(
    private val fragment: RenewalKeeperFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ReflectUtils.dial(fragment.context, fragment.renewalIndex?.guanjia_mobile)
    }
}
