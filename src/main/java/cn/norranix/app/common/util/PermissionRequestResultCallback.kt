/*
 * Resumes a suspended permission request with whatever status the callback receives, first handing
 * that status to doOnFail when autoProcessFail is set.
 */
package cn.norranix.app.common.util

import app.platform.doOnFail
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class PermissionRequestResultCallback(
    private val continuation: Continuation<PermissionStatus>,
    private val permissionGroups: Array<out Array<out String>>,
    private val autoProcessFail: Boolean,
) : (PermissionStatus) -> Unit {
    override fun invoke(status: PermissionStatus) {
        if (autoProcessFail) {
            doOnFail(status)
        }
        // doOnFail is called before resume, so it finishes before the waiting coroutine is
        // resumed.
        continuation.resume(status)
    }
}
