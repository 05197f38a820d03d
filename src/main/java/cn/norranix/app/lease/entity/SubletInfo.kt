/*
 * Immutable holder of four strings, all declared non-null, without Parcelable support.
 */
package cn.norranix.app.lease.entity

data class SubletInfo(
    val realname: String,
    val mobile: String,
    val ruzhu_date: String,
    val beizhu: String
)
