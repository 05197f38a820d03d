/*
 * Singleton callable that passes each status straight to doOnFail via delegation.
 */
package cn.norranix.app.common.util

import app.platform.doOnFail

private val defaultAction: (PermissionStatus) -> Unit = { status ->
    doOnFail(status)
}

object RequestPermissionFailHandler2 : (PermissionStatus) -> Unit by defaultAction
