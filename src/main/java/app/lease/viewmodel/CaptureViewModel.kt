/*
 * Holds two observable values for a capture screen: captureStatus, which starts at
 * CaptureStatus.UN_READY, and pageIndex, which starts at 0.
 */
package app.lease.viewmodel

import android.app.Application
import app.cache.livedata.BaseViewModel
import app.cache.livedata.ObservableLiveData
import cn.norranix.app.lease.entity.CaptureStatus

class CaptureViewModel(application: Application) : BaseViewModel(application) {
    val captureStatus = ObservableLiveData(CaptureStatus.UN_READY)

    val pageIndex = ObservableLiveData(0)
}
