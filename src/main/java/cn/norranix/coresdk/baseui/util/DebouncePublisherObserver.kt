/*
 * Ties a Debouncer to a lifecycle: createDebouncePublisher builds one with the given delay and
 * registers an observer. On ON_DESTROY that observer clears the Debouncer's observers and removes
 * its pending notifyRunnable from its handler.
 */
package cn.norranix.coresdk.baseui.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.debounce.Debouncer

class DebouncePublisherObserver(
    val publisher: Debouncer<*>
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestory() {
        publisher.observers.clear()
        publisher.handler.removeCallbacks(publisher.notifyRunnable)
    }

}

/**
 * A Debouncer whose observers are dropped when the owner is destroyed.
 */
fun <T> createDebouncePublisher(owner: LifecycleOwner, delay: Long): Debouncer<T> =
    Debouncer<T>(delay).also { owner.lifecycle.addObserver(DebouncePublisherObserver(it)) }
