/*
 * Holds the value ReflectUtils.getAutoFileOrFolder returns for the app's cache directory path as
 * observable string data, which starts as an empty string.
 */
package cn.norranix.app.mine.viewmodel

import android.app.Application
import app.cache.livedata.BaseViewModel
import app.cache.livedata.ObservableLiveData
import app.nav.ReflectUtils
import cn.norranix.coresdk.baseui.util.obtainContext

class SettingViewModel(application: Application) : BaseViewModel(application) {
    val memoryCacheLiveData = ObservableLiveData<String>("") {
        // The value is computed inside the ObservableLiveData callback, not at construction.
        it.value = ReflectUtils.getAutoFileOrFolder(obtainContext().cacheDir.absolutePath)
    }
}
