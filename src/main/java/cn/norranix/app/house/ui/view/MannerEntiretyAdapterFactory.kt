/*
 * Produces, on each invoke, a new filter option adapter with four keyed labels for rent type 2,
 * titled with R.string.entirety.
 */
package cn.norranix.app.house.ui.view

import android.content.Context
import cn.norranix.app.house.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.house.filter.FilterOptionAdapter

/**
 * Implements () -> FilterOptionAdapter, so an instance can be passed wherever such a factory
 * function is expected. The context resolves the strings on each invoke.
 */
class MannerEntiretyAdapterFactory(private val context: Context) : () -> FilterOptionAdapter {
    /**
     * Keys 0–3 are paired with labels: 0 is no_limite and 3 is three_room_plus. Items must be
     * Pairs with a CharSequence second, or convertItem throws.
     */
    override fun invoke() = object : FilterOptionAdapter(
        listOf(
            0 to context.getString(R.string.no_limite),
            1 to context.getString(R.string.one_room),
            2 to context.getString(R.string.two_room),
            3 to context.getString(R.string.three_room_plus)
        )
    ) {
        // position is unused. The label comes only from the Pair's second value.
        override fun convertItem(helper: BaseViewHolder, item: Any, position: Int) {
            helper.setText(R.id.tv_content, (item as Pair<*, *>).second as CharSequence)
        }

        override fun getTitle(): String {
            return context.getString(R.string.entirety)
        }

        override fun getRentType(): Int {
            return 2
        }
    }
}
