/*
 * Looks up CaptchaViewModel in the default view model store, so callers share the instance kept
 * there, and wraps that lookup in a lazy delegate.
 */
package cn.norranix.app.mine.viewmodel

import cn.norranix.coresdk.baseui.livedata.createViewModelProvider
import cn.norranix.coresdk.baseui.livedata.defaultViewModelStore

import app.mine.viewmodel.CaptchaViewModel

object CaptchaViewModelProvider: () -> CaptchaViewModel {
    override fun invoke(): CaptchaViewModel {
        val viewModelStore = defaultViewModelStore
        val viewModelProvider = createViewModelProvider(viewModelStore)
        return viewModelProvider.get(CaptchaViewModel::class.java)
    }
}

/**
 * The store is queried only on the first access of the returned Lazy.
 */
fun captchaViewModels(): Lazy<CaptchaViewModel> = lazy(CaptchaViewModelProvider)
