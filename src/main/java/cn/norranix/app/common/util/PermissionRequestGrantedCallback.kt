/*
 * Adapts a suspended coroutine to a no-argument callback that resumes it with GRANTED when
 * invoked.
 */
package cn.norranix.app.common.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class PermissionRequestGrantedCallback(private val continuation: Continuation<PermissionStatus>) : () -> Unit {
    override fun invoke() {
        continuation.resume(PermissionStatus.GRANTED)
    }
}
