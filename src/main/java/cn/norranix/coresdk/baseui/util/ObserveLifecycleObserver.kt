/*
 * Offers two LiveData observe shortcuts bound to an owner: one wraps the lambda in
 * NullSafeObserver and the other in ObserverCallback. ObserveLifecycleObserver, once added to a
 * lifecycle, throws NullPointerException when ON_DESTROY is dispatched.
 */
package cn.norranix.coresdk.baseui.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent
import app.cache.livedata.NullSafeObserver
import app.cache.livedata.ObserverCallback

class ObserveLifecycleObserver : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestory() {
        throw NullPointerException()
    }
}

/**
 * Observes the non-null values only.
 */
fun <T> LiveData<T>.observeValue(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner, NullSafeObserver<T>(observer))
}

/**
 * Observes every value, null included.
 */
fun <T> LiveData<T>.observeLive(owner: LifecycleOwner, observer: (T?) -> Unit) {
    observe(owner, ObserverCallback<T>(observer))
}
