/*
 * Immutable entry of an integer fangjian_id plus seven strings, including url and share_title.
 */
package cn.norranix.app.lease.entity

data class SubletList(
    val shengcheng_date: String,
    val fangjian_id: Int,
    val picture: String,
    val title: String,
    val ruzhu_date: String,
    val zujin: String,
    val url: String,
    val share_title: String
)
