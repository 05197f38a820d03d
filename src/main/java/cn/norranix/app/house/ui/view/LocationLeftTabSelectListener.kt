/*
 * Handles a tap on the left tab by recording the tapped index as the left position.
 */
package cn.norranix.app.house.ui.view

import android.widget.TextView
import app.house.filter.LocationFilterView

class LocationLeftTabSelectListener(private val filterView: LocationFilterView) :
    (Int, TextView) -> Unit {
    override fun invoke(index: Int, view: TextView) {
        filterView.leftPositionLiveData.value = index
        // Index 0 also reports right index 0 at once, without waiting for a right-tab tap.
        if (index == 0) {
            filterView.onRightSelected(0)
        }
    }
}
