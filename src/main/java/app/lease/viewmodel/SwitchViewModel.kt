/*
 * Holds one observable boolean, switchState, which starts as true for every new view model
 * instance.
 */
package app.lease.viewmodel

import android.app.Application
import app.cache.livedata.BaseViewModel
import app.cache.livedata.ObservableLiveData

class SwitchViewModel(application: Application) : BaseViewModel(application) {
    val switchState = ObservableLiveData(true)
}
