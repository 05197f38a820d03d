package app.repair.adapter

import android.view.View
import app.adapter.choice.BindingViewHolder

class ChoiceItemClick(private val adapter: RepairScheduleAdapter,
    private val item: BindingViewHolder<*>) : View.OnClickListener {

    override fun onClick(v: View) {
        // Position is read at click time, so it follows moves since binding; during a pending
        // layout change it can be RecyclerView.NO_POSITION.
        val position = item.adapterPosition
        // Nothing happens when no item child click listener is set.
        adapter.getOnItemChildClickListener()?.onItemChildClick(adapter, v, position)
    }
}
