package app.house.map.viewmodel

import android.app.Application
import app.cache.livedata.BaseViewModel
import app.cache.livedata.ObservableLiveData

class FilterViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Null leaves that criterion unset, as opposed to a real zero.
     */
    var minPrice: Int? = null
    var maxPrice: Int? = null
    var rooms: Int? = null
    var floor: Int? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var cityName = ""
    var districtName = ""
    var areaName = ""
    var distance: Int? = null
    var sortOrder = ""
    var keyword = ""
    var tag = ""
    /** "1" searches around the current location, "0" around the given point. */
    var lookupKey = ""
    /** The free text searched for. */
    var lookupValue = ""
    val searchText = ObservableLiveData("")

    var rentType: Int? = null
    var rentSubType: Int? = null
    var areaId: Int? = null
    var communityId: Int? = null
    var startPrice = ""
    var endPrice = ""
    var feature = ""
    var featureType: Int? = null
    var ditieName = ""
    var ditieNum = ""
}
