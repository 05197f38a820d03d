/*
 * Holds a Screen and three counters defaulting to zero; only msgnum can be reassigned.
 */
package cn.norranix.app.common.entity

data class Splash(
    val screen: Screen = Screen(),
    val fxtime: Int = 0,
    var msgnum: Int = 0,
    val jfnum: Int = 0,
)
