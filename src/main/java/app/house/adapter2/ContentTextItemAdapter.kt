/*
 * Restyles the tag text of each item holder the inherited tag adapter creates: a fixed 28dp
 * height, 10dp end and top margins, and 10dp horizontal padding with no vertical padding.
 */
package app.house.adapter2

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.norranix.app.house.R
import cn.norranix.coresdk.baseui.util.dpToPx
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ContentTextItemAdapter : HouseTagAdapter() {
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        viewHolder.getView<TextView>(R.id.tv_content).apply {
            // The cast succeeds only while tv_content carries RecyclerView item params, meaning it
            // is the item's root view.
            val params = layoutParams as RecyclerView.LayoutParams
            params.height = 28.dpToPx()
            params.marginEnd = 10.dpToPx()
            params.topMargin = 10.dpToPx()
            layoutParams = params
            setPadding(10.dpToPx(), 0, 10.dpToPx(), 0)
        }

    }
}
