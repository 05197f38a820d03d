package app.house.filter

/** Told by HouseListFilterView when a panel opens or closes and when a filter is chosen. */
interface FilterCallback {
    /** A panel is shown. */
    fun onOpen()

    /** The commute time and mode. */
    fun onCommuteSelected(time: String, index: Int)

    /** The rent range. */
    fun onRentPriceSelected(startPrice: String, endPrice: String)

    /** The feature flags and the state of the hybrid panel. */
    fun onHybridSelected(feature: String, featureType: Int)

    /** The sort order. */
    fun onSortSelected(sort: String)

    /** The rent type and room count. */
    fun onMannerSelected(rentType: Int, rentSubType: Int)

    /** The place: near me, anywhere, a point, an area or a subway station. */
    fun onLocationSelected(
        isNear: Boolean,
        manualLocation: Boolean,
        latitude: Double?,
        longitude: Double?,
        areaId: Int?,
        ditieNum: String,
        ditieName: String
    )

    /** The panel is closed. */
    fun onClose()
}
