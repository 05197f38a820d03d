package app.house.adapter2

import android.view.View
import app.adapter.choice.BindingViewHolder

class QuickPanelClickListener(
	private val patten: BindingItemAdapter,
	private val viewHolder: BindingViewHolder<*>
) : View.OnClickListener {

	override fun onClick(view: View) {
		// Reports the holder's position at click time to l_2, if set.
		patten.l_2?.a(patten, view, viewHolder.adapterPosition)
	}
}
