/*
 * Gives ViewModelLazy the activity's default factory, which builds RentOutViewModel when the store
 * does not yet hold one.
 */
package cn.norranix.app.lease.ui.fragment.rentout

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class RentOutViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
