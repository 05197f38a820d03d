/*
 * Pairs a city's integer id with its name as an immutable value; equality compares both fields.
 */
package cn.norranix.app.common.entity

data class OpenCity(
        val id: Int,
        val name: String
)
