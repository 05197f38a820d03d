@file:JvmName("AuthenticateKt")

package sdk.identity.check.core.util

import android.os.Handler
import android.os.Looper
import sdk.identity.check.auth.request.AuthRequest
import sdk.identity.check.auth.result.AuthOutcome
import sdk.identity.check.auth.result.AuthResultListener

/**
 * Stand-in for the fingerprint SDK's (Tencent Soter's wrapper) authentication. Signing needs the
 * scene's hardware-backed auth key, which this device cannot make, so the answer is the
 * SDK's "auth key not found" failure, posted on the main thread.
 */
fun authenticate(listener: AuthResultListener, request: AuthRequest) {
    Handler(Looper.getMainLooper()).post {
        listener.onResult(AuthOutcome(false, AuthOutcome.ERR_AUTH_KEY_NOT_FOUND))
    }
}
