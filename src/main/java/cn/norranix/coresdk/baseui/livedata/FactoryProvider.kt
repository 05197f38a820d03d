/*
 * Wraps a fixed ViewModelProvider.Factory as a function that returns that same instance.
 */
package cn.norranix.coresdk.baseui.livedata

import androidx.lifecycle.ViewModelProvider

class FactoryProvider(private val factory: ViewModelProvider.Factory) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    return factory
  }

}
