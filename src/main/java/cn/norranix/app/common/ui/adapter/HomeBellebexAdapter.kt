/*
 * Shows each HomeList as a row with an image, a title and a date, using the item_home_house
 * layout. The ProductItemBinding is cached in the row view's tag, so the one made when the holder
 * is created is reused in convert instead of binding again.
 */
package cn.norranix.app.common.ui.adapter

import cn.norranix.app.common.R
import cn.norranix.app.common.entity.HomeList
import cn.norranix.coresdk.baseui.util.getColor
import cn.norranix.coresdk.baseui.util.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.binding.ProductItemBinding

open class HomeBellebexAdapter: BaseQuickAdapter<HomeList, BaseViewHolder>(R.layout.item_home_house, null) {
    override fun convert(holder: BaseViewHolder, item: HomeList) {
        // The binding is resolved at the first cast below. A non-null, non-empty picture is
        // loaded; a null or empty picture falls back to daiBiaoTu.
        val binding by lazy(HomeBellebexConvertBinding(holder.itemView))
        (binding as ProductItemBinding).ivImg.loadImage(if (item.picture?.isNotEmpty() == true) item.picture else item.daiBiaoTu)
        (binding as ProductItemBinding).tvTitle.text = item.title
        (binding as ProductItemBinding).tvSubTitle.text = item.date
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Styling runs once per holder, so every later convert on it inherits the gray subtitle.
        val binding by lazy(HomeBellebexHolderBinding(viewHolder.itemView))
        (binding as ProductItemBinding).run {
            tvSubTitle.setTextColor(getColor(R.color.text_light_gray))
            // The float overload of setTextSize takes scaled pixels (sp).
            tvSubTitle.setTextSize(12f)
        }
    }
}
