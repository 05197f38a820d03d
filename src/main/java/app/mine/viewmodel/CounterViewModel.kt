/*
 * Keeps two separate ObservableLiveData counters for a screen, each starting at 0.
 */
package app.mine.viewmodel

import android.app.Application
import app.cache.livedata.BaseViewModel
import app.cache.livedata.ObservableLiveData

class CounterViewModel(application: Application): BaseViewModel(application) {

    //计数1
    val count = ObservableLiveData(0)

    //计数2
    val secondCount = ObservableLiveData(0)

}
