/*
 * Shows a nullable String in a TextView, with null shown as empty text, and sets the text only
 * when it changes.
 */
package cn.norranix.coresdk.baseui.livedata

import android.text.TextUtils
import android.widget.TextView

class TextBinder(private val view: TextView) : (String?) -> Unit {
  override fun invoke(value: String?) {
    val data = value ?: ""
    if (!TextUtils.equals(data, view.text)) {
      view.text = data
    }
  }
}
