package app.lease.bill.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HolderItemClickListener(
    val adapter: BillPayAdapter,
    val holder: BaseViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Read at click time, so later inserts or removals are reflected; may be NO_POSITION (-1).
        val position = holder.adapterPosition
        // Forward the click to the listener registered on the adapter, if any
        adapter.getOnItemChildClickListener()?.onItemChildClick(adapter, view, position)
    }

}
