/*
 * Provides a lazy SwitchViewModel backed by one top-level ViewModelStore, so every caller of
 * payModouViewModel gets the same shared instance.
 */
package cn.norranix.app.lease.viewmodel

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import cn.norranix.coresdk.baseui.livedata.DefaultFactoryProvider
import app.lease.viewmodel.SwitchViewModel

/**
 * 摩豆购买单例
 */
inline fun payModouViewModel(
    noinline factoryProducer: () -> ViewModelProvider.Factory = DefaultFactoryProvider()
): Lazy<SwitchViewModel> {
    return ViewModelLazy(
        SwitchViewModel::class,
        { payModouViewModelStore },
        factoryProducer
    )
}

/**
 * Created on first access; as a top-level value, one store serves the whole process.
 */
val payModouViewModelStore by lazy { ViewModelStore() }
