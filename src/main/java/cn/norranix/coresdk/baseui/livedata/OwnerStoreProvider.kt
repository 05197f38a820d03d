/*
 * Reads the ViewModelStore from the given owner at each call rather than caching it.
 */
package cn.norranix.coresdk.baseui.livedata

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProvider(private val owner: ViewModelStoreOwner) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore {
    return owner.viewModelStore
  }
}
