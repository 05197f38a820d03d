/*
 * Handles a tap on the right tab: it records the index, then forwards it to onRightSelected.
 */
package cn.norranix.app.house.ui.view

import android.widget.TextView
import app.house.filter.LocationFilterView

class LocationRightTabSelectListener(private val filterView: LocationFilterView) :
    (Int, TextView) -> Unit {
    override fun invoke(index: Int, view: TextView) {
        filterView.rightPositionLiveData.value = index
        filterView.onRightSelected(index)
    }
}
