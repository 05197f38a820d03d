package app.platform

import cn.norranix.app.common.util.PermissionStatus
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Asks for all [permissions] as one group and suspends until the user has answered. With [autoProcessFail] a refusal also runs doOnFail before the caller resumes. */
suspend fun requestPermissionStatus(permissions: Array<out String>, autoProcessFail: Boolean): PermissionStatus =
    suspendCoroutineUninterceptedOrReturn { PermissionUtils.requestPermissions(permissions, autoProcessFail, it) }

/** Tells the user the permission is missing; after "never ask again" it also opens the settings. */
fun doOnFail(status: PermissionStatus) = PermissionUtils.openPermissionSettings(status)
