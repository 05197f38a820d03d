/*
 * Bundles a Jetpack fragment navigator with a callback for its result behind a no-argument
 * function type.
 */
package cn.norranix.coresdk.router

import app.navigator.JetpackFragmentTargetNavigator
import app.navigator.NavigatorResult

class JetpackPushImpl(
        private val navigator: JetpackFragmentTargetNavigator,
        private val onResult: (NavigatorResult<Any>) -> Unit
) : () -> Unit {

    override fun invoke() {
        throw NullPointerException()
    }
}
