/*
 * Holds a single ObservableLiveData, pageIndex, starting at 0. Unlike PageCounterViewModel, it has
 * no pageSize.
 */
package app.viewmodel

import android.app.Application
import app.cache.livedata.BaseViewModel
import app.cache.livedata.ObservableLiveData

class SingleCounterViewModel(application: Application) : BaseViewModel(application) {
    val pageIndex = ObservableLiveData(0)
}
