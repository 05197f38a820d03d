/*
 * Records the tapped sort tab and reports it one-based as a string, so tab 0 sends "1".
 */
package cn.norranix.app.house.ui.view

import android.widget.TextView
import app.house.filter.SortFilterView

internal class SortTabSelectListener(private val view: SortFilterView) : ((Int, TextView) -> Unit) {
    override fun invoke(index: Int, child: TextView) {
        view.selected = index
        view.sortFilterListener?.let { it((index + 1).toString()) }
    }

}
