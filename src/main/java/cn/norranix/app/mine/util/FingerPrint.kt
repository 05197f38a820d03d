/*
 * Provides fingerprint server calls and a user check that yields a temporary token for a sensitive
 * action. getFingerInfo, uploadGlobalAsKey and registerFinger each start a GlobalScope coroutine
 * that posts to one endpoint and reports back only through an optional callback. authenticateUser
 * suspends until UserAuthCallback resumes its continuation with a TempToken. That token comes
 * either from the fingerprint SDK, through the FingerprintAuthNetWrapper lambda, or from a
 * UserAuthDialog fallback. The USER_AUTH_TYPE value in local storage is shared state: once the
 * user picks the dialog path it is set to 1, and later calls skip fingerprint.
 */
package cn.norranix.app.mine.util

import android.content.res.ColorStateList
import android.view.View
import androidx.fragment.app.FragmentActivity
import core.app.CoreApplication
import app.http.TypeToken as ResponseType
import app.http.param as bodyParam
import app.http.bodyParams
import app.http.url
import cn.norranix.app.util.SharedPreferencesHelper
import app.nav.put
import app.mine.fingerprint.FingerprintAuthNetWrapper
import app.mine.dialog.DismissCallbackRunnable
import cn.norranix.app.common.entity.User
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.common.viewmodel.globalViewModels
import cn.norranix.app.common.util.doSomethingAfterCheckUser
import app.nav.md5
import kotlin.coroutines.suspendCoroutine
import cn.norranix.app.mine.R
import cn.norranix.app.mine.entity.FingerInfo
import cn.norranix.app.mine.service.const_.TokenSuffix
import cn.norranix.app.mine.service.entity.TempToken
import cn.norranix.app.mine.ui.dialog.FingerprintDialog
import cn.norranix.app.mine.ui.dialog.UserAuthDialog
import cn.norranix.coresdk.baseui.util.showDialog as alert
import cn.norranix.coresdk.baseui.util.getColor
import cn.norranix.coresdk.baseui.util.getStringRes
import com.tencent.mmkv.MMKV
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import sdk.identity.check.auth.callback.AuthCallback
import sdk.identity.check.auth.callback.FingerprintCallback
import sdk.identity.check.auth.request.AuthRequest
import sdk.identity.check.auth.result.AuthOutcome
import sdk.identity.check.auth.result.AuthResult
import sdk.identity.check.auth.result.AuthResultListener
import sdk.identity.check.core.model.AndroidKey
import sdk.identity.check.core.util.authenticate

/**
 * 获取指纹信息
 * @param callback 请求成功后回调指纹信息
 */
fun getFingerInfo(callback: (FingerInfo) -> Unit) {
    // The callback runs inside the launched coroutine, not on the caller's thread.
    GlobalScope.launch {
        val e = mainRequest().postExecutor
        e.url("v6/fingerprint/getAndroidFingerInfo")
        e.setReqType("fingerprint-android-finger-info")
        // The FingerInfoResponseType subclass supplies the full generic type
        // NorranixApi<FingerInfo> so execute can parse data into FingerInfo.
        val response = e.execute<NorranixApi<FingerInfo>>(FingerInfoResponseType().type())
        val body = response.body!!
        // The callback fires only when the server reports success; on failure the caller gets no
        // signal at all.
        if (body.success) {
            callback(body.data!!)
        }
    }
}

/**
 * 上传global_as_key密钥和签名
 */
fun uploadGlobalAsKey(key: AndroidKey, onSuccess: (() -> Unit)?) {
    GlobalScope.launch {
        val e = mainRequest().postExecutor
        e.url("v6/fingerprint/uploadAndroidKey")
        // The key value and its signature travel together as two body parameters of one request.
        e.bodyParam("key", key.keyValue)
        e.bodyParam("signature", key.signature)
        e.setReqType("fingerprint-upload-android-key")
        val response = e.execute<NorranixApi<Any>>(UploadKeyResponseType().type())
        // onSuccess may be null; when it is given, it runs only after a successful response.
        if (response.body!!.success) {
            onSuccess?.invoke()
        }
    }
}

/**
 * 为当前用户注册指纹
 */
fun registerFinger(fid: String?, token: String) {
    GlobalScope.launch {
        val e = mainRequest().postExecutor
        e.url("v6/fingerprint/registerAndroidUserFinger")
        // The request type goes into the body map here rather than through setReqType, and fid is
        // sent even when it is null.
        e.bodyParams(mapOf("fid" to fid, "token" to token, "reqtype" to "fingerprint-register-android-user_finger"))
        // The parsed response is not read, so callers learn nothing about whether registration
        // worked.
        e.execute<NorranixApi<Any>>(RegisterFingerResponseType().type())
    }
}

/**
 * The key the server keeps for a device key: the MD5 of its public key, so both sides compare
 * the same short text.
 */
fun fingerKeyOf(publicKey: String): String = publicKey.md5()

/**
 * Asks the logged-in user to prove who they are before a sensitive action and hands back the
 * server's temporary token for it.
 */
suspend fun authenticateUser(host: FragmentActivity, suffix: TokenSuffix): TempToken =
    suspendCoroutine { continuation ->
        doSomethingAfterCheckUser(UserAuthCallback(continuation, host, suffix))
    }

/**
 * 用户认证：可用时使用指纹认证，否则弹出用户认证弹窗
 */
private class UserAuthCallback(private val continuation: Continuation<TempToken>,
                               private val activity: FragmentActivity, private val tokenSuffix: TokenSuffix) : (User) -> Unit {

    override fun invoke(user: User) {
        val viewModel: GlobalViewModel by globalViewModels()
        val adShown = viewModel.adShown.value
        // Uses the default MMKV instance and falls back to the named SharedPreferencesHelper store
        // when MMKV returns null.
        val localStorage = MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE, null) ?: SharedPreferencesHelper.with("auto_default_sp_name")
        val loginType = localStorage.getInt("USER_AUTH_TYPE", 0)
        // USER_AUTH_TYPE 非0时不使用指纹认证
        if (adShown && loginType == 0) {
            val callback = AuthCallback()
            val dialog = FingerprintDialog(activity)
            // Every path that dismisses the dialog (confirm button, error, delayed success
            // runnable) also finishes the SDK AuthCallback.
            dialog.setOnDismissListener {
                callback.finish(true)
            }
            // The confirm button abandons fingerprint for this call and stores USER_AUTH_TYPE = 1.
            // Because of the check above, later calls then use the dialog only.
            dialog.confirmListener = View.OnClickListener {
                dialog.dismiss()
                UserAuthDialog(activity, tokenSuffix.suffix).show {
                    continuation.resume(it)
                }
                val preferences = MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE, null) ?: SharedPreferencesHelper.with("auto_default_sp_name")
                preferences.put("USER_AUTH_TYPE", 1)
            }
            // Maps SDK events onto the dialog: onShow opens it, failures show an error, help and
            // error messages become tips, and start and cancel do nothing.
            val fingerprintCallback = object : FingerprintCallback {

                override fun onShow() {
                    dialog.show()
                }

                override fun onFailed() {
                    dialog.showError(null)
                }

                override fun onStart() {}

                override fun onCancel() {}

                override fun onHelp(helpCode: Int, helpMessage: CharSequence?) {
                    dialog.showTips(helpMessage)
                }

                override fun onError(errorCode: Int, errorMessage: CharSequence?) {
                    dialog.showTips(errorMessage)
                }
            }
            // Each authenticateUser call builds a request with a fresh random session id. The
            // retry below reuses this same request object.
            val request = AuthRequest.Builder()
                .authType(1)
                .context(CoreApplication.instance)
                .timeout(10)
                .sessionId(UUID.randomUUID().toString())
                .callback(callback)
                .fingerprintCallback(fingerprintCallback)
                .netWrapper(FingerprintAuthNetWrapper(tokenSuffix.suffix) { token, fid, fingerIdUnregister ->
                        val callback = {
                            if (fingerIdUnregister) {
                                // The fingerprint matched but its fid is not registered. After the
                                // alert, a second dialog gets a register-suffix token to register
                                // the fid, yet the continuation still resumes with the original
                                // fingerprint token.
                                activity.alert(getStringRes(R.string.fingerprint_auth_success_but_unregister_tips), onOkClick = {
                                    dialog.dismiss()
                                    UserAuthDialog(activity, TokenSuffix.REGISTER_ANDROID_USER_FINGER.suffix).show { newToken ->
                                        val tempToken = newToken.temp_token
                                        registerFinger(fid, tempToken)
                                        continuation.resume(token)
                                    }
                                })
                            } else {
                                // An already registered fingerprint resumes immediately with the
                                // token from the net wrapper.
                                continuation.resume(token)
                            }
                        }
                        // Shows success feedback: the tips text and logo tint switch to the status
                        // green color.
                        dialog.binding.tvTips.text = getStringRes(R.string.fingerprint_auth_success_tips)
                        val successColor = getColor(R.color.status_green)
                        dialog.binding.tvTips.setTextColor(successColor)
                        dialog.binding.ivLogo.imageTintList = ColorStateList.valueOf(successColor)
                        dialog.binding.ivLogo.invalidate()
                        // The 300 ms delay leaves the green state on screen before
                        // DismissCallbackRunnable receives the dialog and the resume logic.
                        dialog.handler.postDelayed(DismissCallbackRunnable(dialog, callback), 300)
                }).build()
            authenticate(object : AuthResultListener {
                override fun onResult(result: AuthResult) {
                    // Any AuthResult that is not an AuthOutcome throws ClassCastException here.
                    result as AuthOutcome
                    // Success needs no handling in onResult because the net wrapper lambda already
                    // resumes the continuation.
                    if (!result.isSuccess) {
                        // 1019 时重新发起认证；1020 时只关闭弹窗
                        if (result.errorCode == 1019) {
                            dialog.showError {
                                // Retries with the same listener and request, so the same session
                                // id and callbacks are used again.
                                authenticate(this, request)
                            }
                        } else {
                            dialog.dismiss()
                            // Any error code other than 1019 and 1020 falls back to the user auth
                            // dialog for the same token suffix.
                            if (result.errorCode != 1020) {
                                UserAuthDialog(activity, tokenSuffix.suffix).show {
                                    continuation.resume(it)
                                }
                            }
                        }
                    }
                }
            }, request)
        } else {
            // Used when adShown is false or USER_AUTH_TYPE is not 0.
            UserAuthDialog(activity, tokenSuffix.suffix).show {
                continuation.resume(it)
            }
        }
    }

}

/**
 * These subclasses keep the generic NorranixApi type, so execute can parse the response into it.
 */
private class UploadKeyResponseType : ResponseType<NorranixApi<Any>>()

/**
 * Used by getFingerInfo.
 */
private class FingerInfoResponseType : ResponseType<NorranixApi<FingerInfo>>()

/**
 * Used by registerFinger, whose parsed response is discarded.
 */
private class RegisterFingerResponseType : ResponseType<NorranixApi<Any>>()
