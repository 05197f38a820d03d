/*
 * Copies text into a String LiveData through setValue, which needs the main thread, and skips text
 * equal to the current value.
 */
package cn.norranix.coresdk.baseui.livedata

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData

class LiveDataTextBinder(private val liveData: MutableLiveData<String>) : (CharSequence) -> Unit {
  override fun invoke(text: CharSequence) {
    if (!TextUtils.equals(text, liveData.value))
      liveData.value = text.toString()
  }
}
