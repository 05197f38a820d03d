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
  override fun invoke(it: T?) {
    // Null input and a null transform result both display as empty text.
    val stringValue: CharSequence = (if (it == null) null else toStringTransformer(it)) ?: ""
    if (!TextUtils.equals(stringValue, view.text)) {
      view.text = stringValue
    }
  }

}
