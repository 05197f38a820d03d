/*
 * Wraps a continuation as a callback that resumes it with the received User; it must be invoked at
 * most once.
 */
package cn.norranix.app.common.util

import cn.norranix.app.common.entity.User
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class DoSomethingAfterCheckUserCallback(
    private val contination: Continuation<User>
): (User) -> Unit {
    override fun invoke(user: User) {
        contination.resume(user)
    }

}
