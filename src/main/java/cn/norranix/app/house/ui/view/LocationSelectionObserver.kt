/*
 * Restores both tab positions from one saved array.
 */
package cn.norranix.app.house.ui.view

import app.house.filter.LocationFilterView

class LocationSelectionObserver(private val filterView: LocationFilterView) :
    (Array<Int?>) -> Unit {
    override fun invoke(positions: Array<Int?>) {
        // The array needs at least two slots; either one may be null.
        filterView.leftPositionLiveData.value = positions[0]
        filterView.rightPositionLiveData.value = positions[1]
    }
}
