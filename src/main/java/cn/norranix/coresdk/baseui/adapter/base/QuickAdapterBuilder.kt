/*
 * Holds the settings that a quickAdapter block collects: the items, the view and footer configs,
 * and the lambda that binds each row.
 */
package cn.norranix.coresdk.baseui.adapter.base

import app.adapter.choice.ViewCreatorConfig
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlin.jvm.JvmField

class QuickAdapterBuilder<T> {
    val items = mutableListOf<T>()

    var viewConfig = ViewCreatorConfig()

    var footerConfig = ViewCreatorConfig()

    /**
     * Defaults to doing nothing, so rows stay unbound until a converter is set.
     */
    @JvmField
    var itemConverter: BaseViewHolder.(data: T)-> Unit = { }

    fun setItemConverter(action: BaseViewHolder.(data: T)-> Unit){
        itemConverter = action
    }

    fun configView(action: ViewCreatorConfig.() -> Unit) {
        viewConfig.let(action)
    }

    /**
     * Replaces the contents in place and keeps the same list instance.
     */
    fun setItems(data: List<T>) {
        items.clear()
        items.addAll(data)
    }
}
