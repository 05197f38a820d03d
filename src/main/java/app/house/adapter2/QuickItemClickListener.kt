/*
 * Forwards a click to the adapter's item child click listener with the clicked view and the
 * holder's current adapter position; when no listener is set, the click is ignored.
 */
package app.house.adapter2

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class QuickItemClickListener(
    private val parent: CollectedRoomAdapter,
    private val holder: BaseViewHolder,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val adapter = parent
        val position = holder.adapterPosition
        val listener = adapter.getOnItemChildClickListener()
        if (listener != null) {
            listener.onItemChildClick(adapter, view, position)
        }
    }
}
