/*
 * Syncs a RadioGroup to a nullable button id: null clears the selection, any other id is checked,
 * and no call is made when the group already matches.
 */
package cn.norranix.coresdk.baseui.livedata

import android.widget.RadioGroup

class RadioGroupBinder(private val view: RadioGroup) : (Int?) -> Unit {
  /**
   * 选中状态
   */
  override fun invoke(checkedId: Int?) {
    if (checkedId == null) {
      if (view.checkedRadioButtonId != -1) {
        view.clearCheck()
      }
    } else {
      if (checkedId != view.checkedRadioButtonId) {
        view.check(checkedId)
      }
    }
  }
}
