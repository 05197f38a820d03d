/*
 * Confirms a delivery when the view is clicked. A coroutine in the fragment's lifecycleScope
 * requests confirmDeliveryLiveData and passes the result to its observers whether or not it
 * succeeded. Only on success does it navigate to the wait screen, carrying the returned data.
 */
package cn.norranix.app.lease.ui.fragment.rentout

import kotlinx.coroutines.launch
import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.norranix.coresdk.router.findNavigator

class RentOutDeliveryClickListener(
    private val fragment: RentOutDeliveryFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.lifecycleScope.launch {
            val api = fragment.confirmDeliveryLiveData.requestApi()
            fragment.confirmDeliveryLiveData.notifyObserversWithApi(api)

            if (api.success) {
                fragment.requireActivity().findNavigator()
                    .withPath("lease/rentout/delivery/wait")
                    .putTransmitData(api.data)
                    .navigate(null)
            }
        }
    }
}
