package app.house.map.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.cache.livedata.ArgsViewModel
import app.cache.livedata.ObservableLiveData
import app.navigator.BundleSource
import cn.norranix.app.house.entity.MapList
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.model.LatLng
import java.util.concurrent.CopyOnWriteArrayList

class MapViewModel(
        savedState: Bundle?,
        application: Application
) : ArgsViewModel(savedState, application), BundleSource {

    override val bundle: Bundle? = savedState
    /**
     * Null means no zoom level has been recorded yet.
     */
    var zoomLevel: Int? = null
    /**
     * Private; callers change it only through setCity.
     */
    private var city = ""
    var rentType: Int? = null
    var pageIndex: Int? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var district = ""
    var area = ""
    var keyword = ""
    var distance: Int? = null
    var sortOrder = ""
    var tag = ""
    val searchText = ObservableLiveData("")
    val loadingLiveData = ObservableLiveData(false)
    /**
     * Copy-on-write lists let a loop go on while another thread changes the list, because each
     * loop reads a fixed snapshot. Every add or remove copies the whole array.
     */
    val mapLists = CopyOnWriteArrayList<MapList>()
    val markers = CopyOnWriteArrayList<Marker>()
    val selectedIndexes = CopyOnWriteArrayList<Int>()
    var selectedMapList = MutableLiveData<MapList>()
    val selectedLatLng = MutableLiveData<LatLng>()

    fun setCity(value: String) {
        city = value
    }
}
