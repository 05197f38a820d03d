/*
 * Pairs a name with its show text; both strings are required.
 */
package cn.norranix.app.mine.entity

data class ModouFilterValue(
  val name: String,
  val show: String
)
