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
    /**
     * Kept private: the lookup pair can be set from outside but only read inside this class.
     */
    private var lookupKey = ""
    private var lookupValue = ""
    val searchText = ObservableLiveData("")

    fun setLookupKey(value: String) {
        lookupKey = value
    }

    fun setLookupValue(value: String) {
        lookupValue = value
    }
}
