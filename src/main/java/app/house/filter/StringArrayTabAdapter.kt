/*
 * Feeds a tab strip one text tab per string array entry, all sharing one text size and color
 * selector.
 */
package app.house.filter

import app.ui.tab.ItemSource
import app.ui.tab.TextStyle
import cn.norranix.app.house.R

/** One tab per text of a filter's string array. */
class StringArrayTabAdapter(private val items: Array<String>) : ItemSource {
    override fun getItemStyle(position: Int) = TextStyle().apply {
        text = items[position]
        textSize = 15F
        textColor = R.color.selector_accent_to_deepgray_selected
    }

    /**
     * An empty array gives no tabs.
     */
    override fun getCount() = items.size

    override fun isItemEnabled(position: Int) = false
}
