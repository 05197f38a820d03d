/*
 * Lists a filter panel's strings with one choice; convertItem writes each string into
 * R.id.tv_content, so any layout passed as layoutResId needs a text view with that id.
 */
package app.house.filter

import app.adapter.choice.SingleChoiceAdapter
import cn.norranix.app.house.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A one-choice list of a filter panel's texts. */
class FilterStringAdapter(
    private val filterView: android.view.View,
    layoutResId: Int,
    items: List<String>
) : SingleChoiceAdapter<String>(layoutResId, items.toMutableList()) {
    override fun convertItem(holder: BaseViewHolder, item: String, positionInData: Int) {
        holder.setText(R.id.tv_content, item)
    }
}
