/*
 * One mall ad; only title is required, and every other field is nullable.
 */
package cn.norranix.app.bellebex.entity

data class MallAd(
    val title: String,
    val img: String?,
    val url: String?,
    val appId: String?,
    val type: Int?
)
