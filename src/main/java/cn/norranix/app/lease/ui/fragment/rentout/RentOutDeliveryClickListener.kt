package cn.norranix.app.lease.ui.fragment.rentout

import android.view.View
import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.lifecycle.lifecycleScope
import cn.norranix.coresdk.router.findNavigator

class RentOutDeliveryClickListener(
    private val fragment: RentOutDeliveryFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        AppCompatDelegateImpl.i.n0(fragment.lifecycleScope, null, {
            val api = fragment.confirmDeliveryLiveData.requestApi()
            // Observers are notified whatever the outcome. Only a successful call moves to the
            // wait screen, carrying the returned RenewalIndex as route data.
            fragment.confirmDeliveryLiveData.notifyObserversWithApi(api)

            if (api.success) {
                findNavigator(fragment.requireActivity())
                    .path("lease/rentout/delivery/wait")
                    .withData(api.data)
                    .navigate()
            }
        }, 1)
    }
}
