/*
 * Mall sign status: issign is an Int, the rest are strings, and tip is nullable.
 */
package cn.norranix.app.bellebex.entity

data class MallSign(val issign: Int, val jifen: String, val signDays: String, val tip: String?)
