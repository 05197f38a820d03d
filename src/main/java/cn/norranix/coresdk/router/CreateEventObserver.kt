/*
 * Runs a given action when the observed lifecycle dispatches ON_CREATE, using the annotation-based
 * observer API.
 */
package cn.norranix.coresdk.router

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class CreateEventObserver(
        private val action: () -> Unit
) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        action()
    }
}
