/*
 * Handles a click by getting the navigator of the fragment's host activity and calling withData
 * with null on it; the fragment is used only to reach that activity.
 */
package app.lease.rentout.apply

import android.view.View
import cn.norranix.app.lease.ui.fragment.rentout.RentOutDeliveryWaitFragment
import cn.norranix.coresdk.router.findNavigator

/**
 * 交割完成点击事件
 *
 * @property fragment 等待交割页面Fragment
 */
class RentOutDeliveryClickListener(
    private val fragment: RentOutDeliveryWaitFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // requireActivity throws if the fragment is no longer attached when the click arrives.
        fragment.requireActivity()
            .findNavigator()
            .withData(null)
    }
}
