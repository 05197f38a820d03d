/*
 * Carries one required Int, msgnum, which has no default value.
 */
package cn.norranix.app.mine.entity

data class MessageNum(
    val msgnum: Int
)
