/*
 * A password string, its invalid time as text, and an integer type.
 */
package cn.norranix.app.service.entity

data class Password(
    val password: String,
    val invalid_time: String,
    val type: Int,
)
