package cn.norranix.app.mine.entity

import com.chad.library.adapter.base.entity.SectionEntity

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
) : SectionEntity {
  // Header rows and normal rows use distinct view types
  override val itemType: Int
    get() = if (isHeader) -99 else -100

}
