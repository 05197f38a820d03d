package cn.norranix.coresdk.baseui.livedata

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData

/**
 * Sets the LiveData only when the text differs; setValue requires the main thread.
 */
class LiveDataTextBinder(private val liveData: MutableLiveData<String>) : (CharSequence) -> Unit {
  override fun invoke(it: CharSequence) {
    if (!TextUtils.equals(it, liveData.value))
      liveData.value = it.toString()
  }
}
