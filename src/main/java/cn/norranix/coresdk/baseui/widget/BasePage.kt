/*
 * One page of results with page, page count, total and items.
 */
package cn.norranix.coresdk.baseui.widget

interface BasePage<T> {
  var page: Int
  var pageTotal: Int
  var total: Int
  var data: List<T>
}
