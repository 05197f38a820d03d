/*
 * Supplies the shared default AndroidViewModel factory each time it is invoked.
 */
package cn.norranix.coresdk.baseui.livedata

import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    return defaultAndroidViewModelProviderFactory
  }

}
