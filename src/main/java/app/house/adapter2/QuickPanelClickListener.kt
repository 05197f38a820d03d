package app.house.adapter2

import android.view.View
import app.adapter.choice.BindingViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter

class QuickPanelClickListener(
	private val patten: BaseQuickAdapter<*, *>,
	private val viewHolder: BindingViewHolder<*>
) : View.OnClickListener {

	override fun onClick(view: View) {
		// Reports the holder's position at click time to the item child click listener, if set.
		patten.getOnItemChildClickListener()?.onItemChildClick(patten, view, viewHolder.adapterPosition)
	}
}
