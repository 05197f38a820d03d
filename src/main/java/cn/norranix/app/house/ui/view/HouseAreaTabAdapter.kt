/*
 * Feeds the left-hand location tab with one text item per HouseArea, showing its name at text size
 * 15 with the accent/deep-gray selector color.
 */
package cn.norranix.app.house.ui.view

import cn.norranix.app.house.R
import cn.norranix.app.house.entity.HouseArea
import app.ui.tab.ItemSource
import app.ui.tab.TextStyle

class HouseAreaTabAdapter(private val items: List<HouseArea>) : ItemSource {
    override fun getItemStyle(position: Int) = TextStyle().apply {
        text = items[position].name
        textSize = 15F
        textColor = R.color.selector_accent_to_deepgray_selected
    }

    override fun getCount() = items.size

    /**
     * Returns false for every position.
     */
    override fun isItemEnabled(position: Int) = false
}
