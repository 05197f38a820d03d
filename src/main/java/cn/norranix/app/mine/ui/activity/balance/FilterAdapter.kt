/*
 * Feeds the category strings into a single-choice grid. Each cell shows its string in tv_content,
 * and the BaseApi passed in is kept as a public property.
 */
package cn.norranix.app.mine.ui.activity.balance

import app.adapter.choice.SingleChoiceAdapter
import cn.norranix.app.mine.R
import cn.norranix.coresdk.baseui.entity.BaseApi
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FilterAdapter(layoutResId: Int, dataList: MutableList<String>, val api: BaseApi<*>) :
    SingleChoiceAdapter<String>(layoutResId, dataList) {

    override fun convertItem(helper: BaseViewHolder, item: String, position: Int) {
        helper.setText(R.id.tv_content, item)
    }

}
