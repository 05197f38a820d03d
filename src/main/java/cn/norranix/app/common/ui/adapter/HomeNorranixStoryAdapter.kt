/*
 * Shows the same rows as HomeBellebexAdapter but hides the subtitle on each created holder.
 */
package cn.norranix.app.common.ui.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.binding.ProductItemBinding

class HomeNorranixStoryAdapter: HomeBellebexAdapter() {
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        (lazy(HomeNorranixStoryHolderBinding(viewHolder.itemView)).value as ProductItemBinding).run {
            tvSubTitle.visibility = View.GONE
        }
    }
}
