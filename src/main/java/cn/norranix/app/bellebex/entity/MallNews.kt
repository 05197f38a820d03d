/*
 * One mall news entry, pairing a nickname with a title.
 */
package cn.norranix.app.bellebex.entity

data class MallNews(
    val nickname: String,
    val title: String
)
