/*
 * Groups a key and desc with the list of ModouFilterValue entries that belong to it.
 */
package cn.norranix.app.mine.entity

data class ModouFilter(
  val key: String,
  val desc: String,
  val value: List<ModouFilterValue>
)
