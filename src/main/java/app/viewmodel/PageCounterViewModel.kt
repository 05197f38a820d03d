/*
 * Holds two ObservableLiveData values: pageIndex, which starts at 0, and pageSize, which is set
 * once from (30).dpToPx() when the view model is built.
 */
package app.viewmodel

import android.app.Application
import app.cache.livedata.BaseViewModel
import app.cache.livedata.ObservableLiveData
import cn.norranix.coresdk.baseui.util.dpToPx

class PageCounterViewModel(application: Application) : BaseViewModel(application) {
    val pageIndex = ObservableLiveData(0)
    val pageSize = ObservableLiveData((30).dpToPx())
}
