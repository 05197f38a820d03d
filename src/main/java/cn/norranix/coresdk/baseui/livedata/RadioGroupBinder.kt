package cn.norranix.coresdk.baseui.livedata

import android.widget.RadioGroup

class RadioGroupBinder(private val view: RadioGroup) : (Int?) -> Unit {
  /**
   * 选中状态
   */
  override fun invoke(it: Int?) {
    // Null clears the selection; -1 is RadioGroup's id for no selection.
    if (it == null) {
      if (view.checkedRadioButtonId != -1) {
        view.clearCheck()
      }
    } else {
      if (it != view.checkedRadioButtonId) {
        view.check(it)
      }
    }
  }
}
