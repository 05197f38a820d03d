package app.house.filter

import app.ui.tab.ItemSource
import app.ui.tab.TextStyle
import cn.norranix.app.house.R
import cn.norranix.app.house.ui.view.HouseListFilterView

/** The filter bar's tabs, one per enabled filter, titled as HouseListFilterView lists them. */
class HouseListFilterTabAdapter(private val filterView: HouseListFilterView) : ItemSource {
    override fun getItemStyle(position: Int) = TextStyle().apply {
        text = filterView.tabNames[position]
        textSize = 15F
        textColor = R.color.selector_accent_to_deepgray_selected
    }

    override fun getCount() = filterView.tabNames.size

    override fun isItemEnabled(position: Int) = false
}
