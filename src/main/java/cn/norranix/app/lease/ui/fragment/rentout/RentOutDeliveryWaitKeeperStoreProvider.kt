/*
 * Supplies the activity's ViewModelStore on demand, so ViewModelLazy scopes the ViewModel to the
 * activity.
 */
package cn.norranix.app.lease.ui.fragment.rentout

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class RentOutDeliveryWaitKeeperStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
