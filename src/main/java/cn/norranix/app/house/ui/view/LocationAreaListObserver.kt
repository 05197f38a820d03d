/*
 * Runs when a new area list arrives: it rebuilds the left tab from that list and resets the left
 * selection.
 */
package cn.norranix.app.house.ui.view

import cn.norranix.app.house.entity.HouseArea
import app.house.filter.LocationFilterView

class LocationAreaListObserver(private val filterView: LocationFilterView) :
    (List<HouseArea>) -> Unit {
    override fun invoke(areaData: List<HouseArea>) {
        filterView.binding.leftTab.setAdapter(HouseAreaTabAdapter(areaData))
        // Each new list moves the left selection back to its first entry.
        filterView.leftPositionLiveData.value = 0
    }
}
