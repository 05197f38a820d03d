/*
 * Reacts to a left position change: it highlights that tab, fills the right tab with its
 * sub-areas, and sets a right position if none is set yet.
 */
package cn.norranix.app.house.ui.view

import app.house.filter.LocationFilterView

class LocationLeftPositionObserver(private val filterView: LocationFilterView) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        filterView.binding.leftTab.tabHelper.selectTab(position, false)
        // getOrNull and orEmpty turn a missing list or an out-of-range position into an empty
        // right tab.
        filterView.houseAreaLiveData.data?.getOrNull(position)?.data.orEmpty().let {
            filterView.binding.rightTab.setAdapter(HouseAreaDataTabAdapter(it))
        }
        // An existing right position is kept; only an unset one becomes 0.
        if (filterView.rightPositionLiveData.value == null) {
            filterView.rightPositionLiveData.value = 0
        }
    }
}
