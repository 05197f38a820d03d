/*
 * Pairs a Gregorian and a lunar festival name; both default to empty.
 */
package cn.norranix.app.common.entity

data class Festival(
    val gregorian: String = "", // 公历节日
    val lunar: String = ""      // 农历节日
)
