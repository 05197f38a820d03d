/*
 * One mall goods item: an Int id, string fields, and nullable images.
 */
package cn.norranix.app.bellebex.entity

data class MallGoods(
    val id: Int,
    val num: String,
    val url: String,
    val title: String,
    val jifen: String,
    val money: String,
    val duihuanStr: String,
    val images: String?
)
