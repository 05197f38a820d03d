package cn.norranix.app.mine.entity

import k.a.a.a.a.g.b

/**
 * isHeader overrides b and picks itemType: -99 for headers, -100 otherwise.
 */
data class ModouDetail(
  val payName: String,
  val addDate: String,
  val modou: String,
  val month: String,
  val fund_flow: String,
  val modou_png: String,
  override val isHeader: Boolean
) : b {
  // Header rows and normal rows use distinct view types
  override val itemType: Int
    get() = if (isHeader) -99 else -100

}
