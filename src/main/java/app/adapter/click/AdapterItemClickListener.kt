/*
 * Forwards a click on a list item to the adapter's item click listener, if one is set, with the
 * holder's position read when the click happens.
 */
package app.adapter.click

import android.view.View
import app.adapter.choice.BindingViewHolder

class AdapterItemClickListener(private val adapter: MemorabiliaAdapter, private val viewHolder: BindingViewHolder<*>) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val position = viewHolder.adapterPosition
        // 将点击转发给适配器已设置的条目点击监听
        adapter.getOnItemClickListener()?.onItemClick(adapter, v, position)
    }

}
