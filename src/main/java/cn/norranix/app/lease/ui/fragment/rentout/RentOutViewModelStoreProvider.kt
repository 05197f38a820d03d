/*
 * Gives ViewModelLazy the activity's ViewModelStore, so RentOutDeliveryFragment shares
 * RentOutViewModel with its activity.
 */
package cn.norranix.app.lease.ui.fragment.rentout

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class RentOutViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
