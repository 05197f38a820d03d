/*
 * Carries one page of score-mall goods plus two name/value lists, serving the goods as BasePage
 * data from a private mutable list.
 */
package cn.norranix.app.bellebex.entity

import cn.norranix.app.common.entity.NameValue
import cn.norranix.coresdk.baseui.widget.BasePage

data class ScoreMallPage(
    val fenlei: List<NameValue>,
    val jifen_ran: List<NameValue>,
    override var page: Int,
    val count: Int,
    override var total: Int,
    override var pageTotal: Int,
    private val list: MutableList<MallGoods> = mutableListOf()
) : BasePage<MallGoods> {
    override var data: List<MallGoods>
        get() = list
        set(value) {
            // Replace the items in place so the backing list keeps its identity
            list.run {
                // Copy first, since clearing would empty value if it is this same list.
                val items = value.toList()
                clear()
                addAll(items)
            }
        }
}
