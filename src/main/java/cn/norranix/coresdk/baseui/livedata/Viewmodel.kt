/*
 * Holds a process-wide ViewModelStore and a lazily built AndroidViewModelFactory bound to the
 * CoreApplication instance, and builds a provider from a store, using that factory by default.
 */
package cn.norranix.coresdk.baseui.livedata

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import core.app.CoreApplication

/**
 * 默认的viewModelStore
 */
val defaultViewModelStore = ViewModelStore()

/**
 * 默认的ViewModel工厂方法
 */
val defaultAndroidViewModelProviderFactory: ViewModelProvider.Factory by lazy {
  ViewModelProvider.AndroidViewModelFactory.getInstance(CoreApplication.instance)
}


fun createViewModelProvider(
  store: ViewModelStore,
  factory: ViewModelProvider.Factory = defaultAndroidViewModelProviderFactory
): ViewModelProvider {
  return ViewModelProvider(store, factory)
}
