/*
 * Holds one page of results with its paging counters, keeping the items in a private mutable list
 * that the BasePage data property exposes.
 */
package cn.norranix.app.common.util

import cn.norranix.coresdk.baseui.widget.BasePage

data class NorranixPage<T>(
    override var page: Int,
    val count: Int,
    override var total: Int,
    override var pageTotal: Int,
    private val list: MutableList<T> = mutableListOf(),
) : BasePage<T> {
    override var data: List<T>
        get() = list
        set(value) {
            // Assigning data refills the same list in place rather than swapping the reference.
            list.clear()
            list.addAll(value)
        }
}
