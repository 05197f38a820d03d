/*
 * Paged balance result for BasePage, where data reads and replaces one private backing list in
 * place.
 */
package cn.norranix.app.mine.entity

import cn.norranix.coresdk.baseui.widget.BasePage

data class BalancePage(
    val orderCate: MutableList<String>,
    override var page: Int,
    val count: Int,
    override var total: Int,
    override var pageTotal: Int,
    private val list: MutableList<BalanceDetail> = mutableListOf()
) : BasePage<BalanceDetail> {
    /**
     * The getter returns the backing list itself, so a later set also changes lists callers got
     * earlier.
     */
    override var data: List<BalanceDetail>
        get() = list ?: mutableListOf()
        set(value) {
            list.clear()
            list.addAll(value)
        }
}
