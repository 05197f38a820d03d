package app.lease.bill.adapter

import android.view.View
import cn.norranix.app.lease.ui.adapter.ChangeRentRoomAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ChangeRentRoomItemClickListener(
    val adapter: ChangeRentRoomAdapter,
    val holder: BaseViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Taken on each click rather than cached at bind time, since rows can move; -1 means no
        // position.
        val position = holder.adapterPosition
        // Forward the click to the listener registered on the adapter, if any
        adapter.getOnItemChildClickListener()?.onItemChildClick(adapter, view, position)
    }

}
