/*
 * Holds a title, picture and url as strings, each empty by default.
 */
package cn.norranix.app.common.entity

data class TanpingImage(
    val title: String = "",
    val picture: String = "",
    val url: String = ""
)
