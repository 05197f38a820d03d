/*
 * Shows each value of one filter group as a single-choice item, writing the value's show text into
 * the item's tv_content view; the passed data is copied into a new mutable list.
 */
package cn.norranix.app.mine.ui.activity

import app.adapter.choice.SingleChoiceAdapter
import cn.norranix.app.mine.R
import cn.norranix.app.mine.entity.ModouFilter
import cn.norranix.app.mine.entity.ModouFilterValue
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FilterAdapter(filter: ModouFilter, layoutResId: Int, data: List<ModouFilterValue>) :
    SingleChoiceAdapter<ModouFilterValue>(layoutResId, data.toMutableList()) {
    override fun convertItem(holder: BaseViewHolder, item: ModouFilterValue, position: Int) {
        holder.setText(R.id.tv_content, item.show)
    }
}
