/*
 * Tree node for withdrawal choices; a null children list means no nested nodes.
 */
package cn.norranix.app.mine.entity

data class WithdrawSelection(
    val id: Int,
    val name: String,
    val level: Int? = null,
    val children: List<WithdrawSelection>? = null
)
