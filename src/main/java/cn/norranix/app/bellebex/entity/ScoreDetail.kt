/*
 * Holds four fields with no defaults, so every value must be supplied.
 */
package cn.norranix.app.bellebex.entity

data class ScoreDetail(
    val neirong: String,
    val jifen: String,
    val type: Int,
    val addtime: String
)
