/*
 * Holds a day value defaulting to 2 and two timestamps; only createTime is mutable.
 */
package cn.norranix.app.common.entity

data class Celue(
    val day: Float = 2f,
    val update_time: Long = 0,
    var createTime: Long = 0
)
