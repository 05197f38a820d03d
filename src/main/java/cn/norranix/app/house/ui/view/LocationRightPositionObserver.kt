/*
 * Mirrors the right position onto the right tab's highlighted item.
 */
package cn.norranix.app.house.ui.view

import app.house.filter.LocationFilterView

class LocationRightPositionObserver(private val filterView: LocationFilterView) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        filterView.binding.rightTab.apply {
            // runCatching keeps a position the current right tab cannot select from throwing.
            runCatching {
                tabHelper.selectTab(position, false)
            }
        }
    }
}
