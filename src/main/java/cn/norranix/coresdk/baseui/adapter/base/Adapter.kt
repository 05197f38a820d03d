/*
 * Builds a list adapter lazily: the DSL block fills a QuickAdapterBuilder when the adapter is
 * first read, and BuilderQuickAdapter receives that builder, its default layout and its items.
 */
package cn.norranix.coresdk.baseui.adapter.base

import app.adapter.choice.BuilderQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

fun <T> quickAdapter(
    adapterBuilder: QuickAdapterBuilder<T>.() -> Unit,
) = lazy<BaseQuickAdapter<out Any?, out BaseViewHolder>> {
    QuickAdapterBuilder<T>()
        .also { it.adapterBuilder() }
        .let { self ->
            val defaultLayout = self.viewConfig.defaultLayoutId
            BuilderQuickAdapter<T>(
                self,
                defaultLayout,
                self.items
            )
        }
}
