/*
 * Forwards a click to SubletListAdapter's item-child click listener, passing the holder's
 * position, and does nothing if no listener is set.
 */
package cn.norranix.app.lease.ui.adapter

import android.view.View
import app.adapter.choice.BindingViewHolder
import app.lease.bill.adapter.SubletListAdapter

class SubletAdapterItemClick(
    private val listAdapter: SubletListAdapter,
    private val holder: BindingViewHolder<*>
) : (View) -> Unit {
    override fun invoke(view: View) {
        val adapter = listAdapter
        val childClickListener = adapter.getOnItemChildClickListener()
        if (childClickListener != null) {
            // The position is read at click time, so it follows any moves made since binding.
            val position = holder.adapterPosition
            childClickListener.onItemChildClick(adapter, view, position)
        }
    }
}
