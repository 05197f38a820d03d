/*
 * Pushes a nullable Boolean onto a CompoundButton, treating null as unchecked and skipping
 * unchanged writes.
 */
package cn.norranix.coresdk.baseui.livedata

import android.widget.CompoundButton

class CheckedBinder(private val view: CompoundButton) : (Boolean?) -> Unit {
  /**
   * 选中状态
   */
  override fun invoke(value: Boolean?) {
    val checked = value == true
    if (checked != view.isChecked) view.isChecked = checked
  }


}
