/*
 * Pairs an integer type with a title string; neither field has a default.
 */
package cn.norranix.app.lease.entity

data class RentReason(
    val type: Int,
    val title: String,
)
