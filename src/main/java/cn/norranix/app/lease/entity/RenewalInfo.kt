/*
 * Five required strings, with no defaults and no Parcelable support.
 */
package cn.norranix.app.lease.entity

data class RenewalInfo(
    val picture: String,
    val title: String,
    val zujin: String,
    val fuwufei: String,
    val ruzhu_startdate: String,
)
