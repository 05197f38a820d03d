/*
 * Holds the map search filters as plain mutable fields, where null or an empty string marks a
 * filter as unset, plus one observable search text. Callers read and write the fields directly;
 * nothing here checks or links them.
 */
package app.house.map.viewmodel

import android.app.Application
import app.cache.livedata.BaseViewModel
import app.cache.livedata.ObservableLiveData

class FilterViewModel(application: Application) : BaseViewModel(application) {

    @JvmField var minPrice: Int? = null
    @JvmField var maxPrice: Int? = null
    var rooms: Int? = null
    @JvmField var floor: Int? = null
    @JvmField var latitude: Double? = null
    @JvmField var longitude: Double? = null
    var cityName = ""
    var districtName = ""
    var areaName = ""
    @JvmField var distance: Int? = null
    @JvmField var sortOrder = ""
    var keyword = ""
    var tag = ""
    /** "1" searches around the current location, "0" around the given point. */
    var lookupKey = ""
    /** The free text searched for. */
    var lookupValue = ""
    /**
     * Observable, unlike the plain fields, so views can follow the search text as it changes.
     */
    @JvmField val searchText = ObservableLiveData("")

    var rentType: Int? = null
    var rentSubType: Int? = null
    var areaId: Int? = null
    var communityId: Int? = null
    /**
     * String prices, kept apart from the Int minPrice and maxPrice above.
     */
    @JvmField var startPrice = ""
    @JvmField var endPrice = ""
    @JvmField var feature = ""
    var featureType: Int? = null
    var ditieName = ""
    var ditieNum = ""
}
