package cn.norranix.app.common.ui.adapter

import androidx.appcompat.app.AppCompatDelegateImpl
import cn.norranix.app.common.entity.JingXuan
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.binding.ImageContentBinding

internal object HomeFeatureHouseBinder: (BaseViewHolder, JingXuan) -> Unit {
    override fun invoke(holder: BaseViewHolder, item: JingXuan) {
        // Each call builds a new lazy delegate. The tag cache is what lets a recycled row skip the
        // reflective bind.
        val binding by lazy(HomeFeatureHouseItemBinding(holder.itemView))

        (binding as ImageContentBinding).tvTitle.text = item.name
        (binding as ImageContentBinding).tvContent.text = item.jieshao
        AppCompatDelegateImpl.i.o0((binding as ImageContentBinding).ivImg, item.`val`)
    }

}
