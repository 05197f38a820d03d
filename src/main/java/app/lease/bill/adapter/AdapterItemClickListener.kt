package app.lease.bill.adapter

import android.view.View
import app.adapter.choice.BindingViewHolder

class AdapterItemClickListener(
    val adapter: BillPayCouponAdapter,
    val holder: BindingViewHolder<*>
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Read at click time; it can be NO_POSITION (-1) if the item was just removed.
        val position = holder.adapterPosition
        // Forward the click to the listener registered on the adapter, if any
        adapter.getOnItemChildClickListener()?.onItemChildClick(adapter, view, position)
    }

}
