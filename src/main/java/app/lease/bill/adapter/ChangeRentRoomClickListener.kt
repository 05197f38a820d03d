package app.lease.bill.adapter

import android.view.View
import cn.norranix.app.lease.ui.adapter.ChangeRentRoomAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ChangeRentRoomClickListener(
    val adapter: ChangeRentRoomAdapter,
    val holder: BaseViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Read when clicked, not when bound; -1 (NO_POSITION) if the item has already left the
        // adapter.
        val position = holder.adapterPosition
        // Forward the click to the listener registered on the adapter, if any
        adapter.getOnItemChildClickListener()?.onItemChildClick(adapter, view, position)
    }

}
