/*
 * Wraps a continuation as a no-argument callback that resumes it with Unit when invoked.
 */
package cn.norranix.app.common.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class CheckServiceTipsCallback(
    private val contination: Continuation<Unit>
): () -> Unit {
    override fun invoke() {
        contination.resume(Unit)
    }

}
