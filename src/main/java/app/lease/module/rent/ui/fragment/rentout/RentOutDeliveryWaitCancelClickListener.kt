package app.lease.module.rent.ui.fragment.rentout

import android.view.View
import cn.norranix.app.lease.ui.fragment.rentout.RentOutDeliveryWaitFragment
import cn.norranix.coresdk.router.findNavigator

/**
 * "I know" on the page that waits for the keeper to confirm the handover: closes the page.
 */
class RentOutDeliveryWaitCancelClickListener(
    private val fragment: RentOutDeliveryWaitFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireActivity().findNavigator().withData(null)
    }
}
