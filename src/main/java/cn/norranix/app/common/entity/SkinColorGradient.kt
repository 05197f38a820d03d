/*
 * Start and end colors; each defaults to an all-zero SkinColor.
 */
package cn.norranix.app.common.entity

data class SkinColorGradient(
    val start: SkinColor = SkinColor(),
    val end: SkinColor = SkinColor(),
)
