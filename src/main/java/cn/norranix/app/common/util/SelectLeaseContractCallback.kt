/*
 * Wraps a continuation as a callback that resumes it with the chosen LeaseContract; a continuation
 * resumes only once, so a second invoke throws.
 */
package cn.norranix.app.common.util

import cn.norranix.app.common.entity.LeaseContract
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SelectLeaseContractCallback(
    private val contination: Continuation<LeaseContract>
): (LeaseContract) -> Unit {
    override fun invoke(lease: LeaseContract) {
        contination.resume(lease)
    }

}
