/*
 * Returns one fixed ViewModelStore each time it is invoked.
 */
package cn.norranix.coresdk.baseui.livedata

import androidx.lifecycle.ViewModelStore

class StoreProvider(private val store: ViewModelStore) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore {
    return store
  }

}
