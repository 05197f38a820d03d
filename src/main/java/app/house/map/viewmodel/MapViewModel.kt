package app.house.map.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.cache.livedata.ArgsViewModel
import app.cache.livedata.ObservableLiveData
import app.navigator.BundleSource
import cn.norranix.app.house.entity.HouseByMap
import cn.norranix.app.house.entity.MapList
import cn.norranix.app.house.service.HouseService
import cn.norranix.coresdk.baseui.livedata.ApiLiveData
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.model.LatLng
import java.util.concurrent.CopyOnWriteArrayList

class MapViewModel(
        private val savedState: Bundle?,
        application: Application
) : ArgsViewModel(savedState, application), BundleSource {

    override fun getArguments(): Bundle? = savedState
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

    /** The location filter's area, or its subway line and station. */
    @JvmField var areaId: Int? = null
    @JvmField var subwayLineId: String? = null
    @JvmField var subwayStationId: String? = null
    /** The filter panel's rent range (its labels), features ("0,1,0") and state. */
    var minPrice = ""
    var maxPrice = ""
    var features = ""
    var state: Int? = null
    /** Whether the map shows areas (true) or communities (false). */
    var areaLevel = true
    val filterShowing = ObservableLiveData(false)
    /**
     * The markers of the current level, counted by the server from the filters above. A station's point
     * counts only while the station is chosen: tapping an area's marker clears it.
     */
    @JvmField val mapData = ApiLiveData<HouseByMap>(false) {
        val station = subwayStationId != null
        HouseService().getMapHouses(areaLevel, rentType, keyword, areaId, latitude.takeIf { station },
            longitude.takeIf { station }, minPrice, maxPrice, features, state, subwayStationId ?: "", subwayLineId ?: "")
    }

    fun setCity(value: String) {
        city = value
    }
}
