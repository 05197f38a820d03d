/*
 * Builds the filter option adapter for flat room counts, listing key/label pairs that are shown by
 * label.
 */
package cn.norranix.app.house.ui.view

import android.content.Context
import cn.norranix.app.house.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.house.filter.FilterOptionAdapter

class MannerFlatAdapterFactory(private val context: Context) : () -> FilterOptionAdapter {
    /**
     * Keys are 0 for no limit, then 3, 4 and 5 for room counts, so the last option also covers
     * more rooms.
     */
    override fun invoke() = object : FilterOptionAdapter(
        listOf(
            0 to context.getString(R.string.no_limite),
            3 to context.getString(R.string.three_room),
            4 to context.getString(R.string.four_room),
            5 to context.getString(R.string.five_room_plus)
        )
    ) {
        override fun convertItem(helper: BaseViewHolder, item: Any, position: Int) {
            // The cast expects each item to be a Pair with a CharSequence second element; any
            // other item throws.
            helper.setText(R.id.tv_content, (item as Pair<*, *>).second as CharSequence)
        }

        override fun getTitle(): String {
            return context.getString(R.string.flat)
        }

        override fun getRentType(): Int {
            // Reports rent type 1, unlike the bedroom adapter's 4.
            return 1
        }
    }
}
