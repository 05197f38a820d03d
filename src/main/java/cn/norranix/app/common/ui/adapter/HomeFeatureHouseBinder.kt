/*
 * Fills a JingXuan row: name goes into the title, jieshao into the content, and `val` into the
 * image through loadWellBanner.
 */
package cn.norranix.app.common.ui.adapter

import cn.norranix.app.common.entity.JingXuan
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.binding.ImageContentBinding
import cn.norranix.coresdk.baseui.util.loadWellBanner

internal object HomeFeatureHouseBinder: (BaseViewHolder, JingXuan) -> Unit {
    override fun invoke(holder: BaseViewHolder, item: JingXuan) {
        // The lazy delegate runs HomeFeatureHouseItemBinding at the first cast; the later casts
        // reuse that value, and the tag cache spares rebinding on later calls.
        val binding by lazy(HomeFeatureHouseItemBinding(holder.itemView))

        (binding as ImageContentBinding).tvTitle.text = item.name
        (binding as ImageContentBinding).tvContent.text = item.jieshao
        (binding as ImageContentBinding).ivImg.loadWellBanner(item.`val`)
    }

}
