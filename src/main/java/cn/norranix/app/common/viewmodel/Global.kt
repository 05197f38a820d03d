/*
 * Exposes one process-wide GlobalViewModel, created on first access from a provider over
 * defaultViewModelStore; globalViewModels() hands that same instance out lazily.
 */
package cn.norranix.app.common.viewmodel

import cn.norranix.coresdk.baseui.livedata.createViewModelProvider
import cn.norranix.coresdk.baseui.livedata.defaultViewModelStore

val globalViewModel: GlobalViewModel by lazy {
    createViewModelProvider(defaultViewModelStore).get(GlobalViewModel::class.java)
}

fun globalViewModels(): Lazy<GlobalViewModel> = lazy { globalViewModel }
