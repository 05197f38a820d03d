/*
 * Renders a nullable value into a TextView through the transformer; a null value or a null result
 * shows empty text, and equal text is not reassigned.
 */
package cn.norranix.coresdk.baseui.livedata

import android.text.TextUtils
import android.widget.TextView

class TransformingTextBinder<T>(
  private val toStringTransformer: (T) -> CharSequence?,
  private val view: TextView
) : (T?) -> Unit {
  /**
   *更新Text
   */
  override fun invoke(value: T?) {
    val stringValue: CharSequence = (if (value == null) null else toStringTransformer(value)) ?: ""
    if (!TextUtils.equals(stringValue, view.text)) {
      view.text = stringValue
    }
  }

}
