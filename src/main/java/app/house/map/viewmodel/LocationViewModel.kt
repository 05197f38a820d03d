/*
 * Holds the latest Baidu BDLocation in a MutableLiveData that starts empty and also accepts null.
 */
package app.house.map.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.cache.livedata.BaseViewModel
import com.baidu.location.BDLocation

class LocationViewModel(application: Application) : BaseViewModel(application) {

    val locationLiveData = MutableLiveData<BDLocation?>()

}
