/*
 * Holds one entry as string fields plus a Long endTime; every field has a default, so partial data
 * still constructs.
 */
package cn.norranix.app.bellebex.entity

data class BellebexList(
    val haiwanid: String = "",
    val catid: String = "",
    val cateName: String = "",
    val title: String = "",
    val daiBiaoTu: String = "",
    val url: String = "",
    val price: String = "",
    val jifen: String = "",
    val liulan: String = "",
    val huodongTime: String = "",
    val endTime: Long = 0,
    val time: String = ""
)
