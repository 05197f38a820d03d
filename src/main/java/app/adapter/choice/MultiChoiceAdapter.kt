package app.adapter.choice

import android.view.View
import cn.norranix.coresdk.baseui.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A new instance still starts with position 0 selected from the base initializer; only
 * resetSelection or setNewInstance clears it.
 */
abstract class MultiChoiceAdapter<T>(layoutResId: Int, data: MutableList<T>?)
    : SingleChoiceAdapter<T>(layoutResId, data) {

    override fun selectItem(v: View) {
        setSelectedPosition(getPositionInData(v.getTag(R.id.single_choice) as BaseViewHolder))
        // Only the tapped view is flipped, with no rebind. It stays in step with the stored flag
        // because convert set it from that flag.
        v.isSelected = !v.isSelected
    }

    @Deprecated("use getSelectedAll replace this")
    override fun getSelectedPosition(): Int {
        // Any call throws, so base code that calls it on this subclass will fail.
        throw UnsupportedOperationException("use getSelectedAll replace this")
    }

    override fun setSelectedPosition(i: Int) {
        // Each call toggles the flag, so a second tap on the same item deselects it.
        selectedPositions.put(i, !selectedPositions.get(i))
    }

    override fun resetSelection() {
        selectedPositions.clear()
    }

    fun getSelectedPositions(): IntArray {
        // The result is in ascending order and limited to current data indices. Empty data gives
        // an empty array.
        return data.mapIndexedNotNull {
            i, _ -> i.takeIf { selectedPositions.get(i) }
        }.toIntArray()
    }
}
