package app.adapter.choice

import android.util.SparseBooleanArray
import android.view.View
import cn.norranix.coresdk.baseui.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class SingleChoiceAdapter<T>(layoutResId: Int, data: MutableList<T>?)
    : BaseQuickAdapter<T, BaseViewHolder>(layoutResId, data) {

    /**
     * Position 0 starts selected, so a new adapter reports the first item as selected before any
     * tap.
     */
    val selectedPositions = SparseBooleanArray().apply {
        put(0, true)
    }
    /**
     * While this set is non-empty, tapping the item view no longer selects; only taps on these
     * child ids select.
     */
    val extraClickIds = mutableSetOf<Int>()

    var selectOnClick = true

    protected abstract fun convertItem(holder: BaseViewHolder, item: T, positionInData: Int)

    public override fun convert(holder: BaseViewHolder, item: T) {
        // The holder is stored on the item view so click handlers can find its position from the
        // view alone.
        holder.itemView.setTag(R.id.single_choice, holder)
        // This must run on every bind, since recycled views keep the selected state of their
        // previous row.
        holder.itemView.isSelected = selectedPositions.get(getPositionInData(holder))
        convertItem(holder, item!!, getPositionInData(holder))
    }

    /**
     * Listeners are attached once per holder, so ids added to extraClickIds later never reach
     * holders that already exist.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, position: Int) = with(viewHolder.itemView) {
        setOnClickListener {
            if (selectOnClick && extraClickIds.isEmpty()) selectItem(it)
            // The listener gets layoutPosition, reduced by 1 when there is a header, while selection
            // uses adapterPosition, so the two can differ during layout changes.
            getOnItemClickListener()?.onItemClick(this@SingleChoiceAdapter, it,
                    (it.getTag(R.id.single_choice) as BaseViewHolder).layoutPosition - if (hasHeaderLayout()) 1 else 0)
        }
        extraClickIds.forEach {
            findViewById<View>(it)?.setOnClickListener {
                // Child-view taps change the selection but never call the item click listener.
                if (selectOnClick) selectItem(this)
            }
        }
    }

    open protected fun selectItem(v: View) {
        setSelectedPosition(getPositionInData(v.getTag(R.id.single_choice) as BaseViewHolder))
        // A full rebind is needed because the previously selected row must also redraw as
        // unselected.
        notifyDataSetChanged()
    }

    /**
     * Only indices inside data are checked, so a stored position past the end is ignored.
     */
    open fun getSelectedPosition(): Int {
        data.forEachIndexed { index, _ ->
            if (selectedPositions.get(index)) return index
        }
        // No selection and empty data both return 0, the same as selecting the first item.
        return 0
    }

    open fun setSelectedPosition(i: Int) {
        // Clearing first keeps at most one position selected. There is no bounds check.
        selectedPositions.clear()
        selectedPositions.put(i, true)
    }

    open fun resetSelection() {
        selectedPositions.clear()
        selectedPositions.put(0, true)
    }

    override fun setNewInstance(list: MutableList<T>?) {
        super.setNewInstance(list)
        // This runs after super.setNewInstance, so the new data starts with position 0 selected and no index is
        // carried over from the old list.
        resetSelection()
    }

    // Position of the holder within the data list, not counting the header
    protected fun getPositionInData(helper: BaseViewHolder): Int {
        return helper.adapterPosition - if (hasHeaderLayout()) 1 else 0
    }
}
