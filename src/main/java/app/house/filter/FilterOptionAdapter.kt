package app.house.filter

import app.adapter.choice.SingleChoiceAdapter
import cn.norranix.app.house.R

/**
 * A grid of (value, label) options of which one is chosen; each manner (flat, entirety, bed room)
 * gives its title and its rent type.
 */
abstract class FilterOptionAdapter(options: List<Pair<Int, String>>) :
    SingleChoiceAdapter<Any>(R.layout.item_house_filter, options.toMutableList<Any>()) {

    abstract fun getTitle(): String

    /** The rent type that this grid's options are sent with. */
    abstract fun getRentType(): Int

    @Suppress("UNCHECKED_CAST")
    fun option(position: Int) = getItem(position) as Pair<Int, String>
}
