/*
 * Hands a click to ReservationListAdapter.dispatchClick, passing the clicked view and the holder's
 * position as read at click time.
 */
package app.lease.bill.adapter

import android.view.View
import app.adapter.choice.BindingViewHolder

class RoomMoreClickListener(
    val room: ReservationListAdapter,
    val holder: BindingViewHolder<*>
) : View.OnClickListener {

    override fun onClick(view: View) {
        ReservationListAdapter.dispatchClick(room, view, holder.adapterPosition)
    }

}
