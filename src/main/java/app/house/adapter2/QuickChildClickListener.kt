/*
 * Forwards a child view click to the adapter's item child click listener, if one is set, with the
 * holder's adapter position read at click time.
 */
package app.house.adapter2

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class QuickChildClickListener(
	private val patten: CollectedRoomAdapter,
	private val viewHolder: BaseViewHolder
) : View.OnClickListener {

	override fun onClick(view: View) {
		patten.getOnItemChildClickListener()?.onItemChildClick(
			patten,
			view,
			viewHolder.adapterPosition
		)
	}
}
