/*
 * Builds the filter option adapter for the bedroom option, which offers a single choice.
 */
package cn.norranix.app.house.ui.view

import android.content.Context
import cn.norranix.app.house.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.house.filter.FilterOptionAdapter

class MannerBedRoomAdapterFactory(private val context: Context) : () -> FilterOptionAdapter {
    /**
     * The only option is key 0 with the "no limit" label.
     */
    override fun invoke() = object : FilterOptionAdapter(
        listOf(0 to context.getString(R.string.no_limite))
    ) {
        override fun convertItem(helper: BaseViewHolder, item: Any, position: Int) {
            // Each item is a Pair whose second element is the label shown in tv_content.
            helper.setText(R.id.tv_content, (item as Pair<*, *>).second as CharSequence)
        }

        override fun getTitle(): String {
            return context.getString(R.string.bed_room)
        }

        override fun getRentType(): Int {
            // Reports rent type 4, unlike the flat adapter's 1.
            return 4
        }
    }
}
