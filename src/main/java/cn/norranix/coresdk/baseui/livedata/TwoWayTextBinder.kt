/*
 * Parses view text into a LiveData only when it differs from the current value rendered as text; a
 * null value renders as null, so any text is then written.
 */
package cn.norranix.coresdk.baseui.livedata

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData

class TwoWayTextBinder<T>(
  private val liveData: MutableLiveData<T>,
  private val toStringTransformer: (T) -> CharSequence?,
  private val toValueTransformer: (CharSequence?) -> T?
) : (CharSequence) -> Unit {

  override fun invoke(text: CharSequence) {
    if (!TextUtils.equals(text, liveData.value?.let { toStringTransformer(it) }))
      liveData.value = toValueTransformer.invoke(text)
  }
}
