/*
 * Plain red, green, blue and alpha integers, each defaulting to zero.
 */
package cn.norranix.app.common.entity

data class SkinColor(
    val red: Int = 0,
    val green: Int = 0,
    val blue: Int = 0,
    val alpha: Int = 0,
)
