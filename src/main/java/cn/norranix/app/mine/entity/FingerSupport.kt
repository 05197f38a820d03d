/*
 * Wraps one Boolean, support, which is false unless given at construction.
 */
package cn.norranix.app.mine.entity

data class FingerSupport(
    val support: Boolean = false
)
