/*
 * Coupon entry where the strings default to empty but the three Ints are required.
 */
package cn.norranix.app.mine.entity

data class CouponList(
    val id: Int,
    val content: String = "",
    val activetime: String = "",
    val mianzhi_leixing: Int,
    val price: String = "",
    val type: Int,
    val typename: String = ""
)
