/*
 * Acts as a TokenProvider component. fetchTempToken hands off to authenticateUser, and
 * clearSession re-runs the fingerprint key check for the loaded user. obtainUserFingerKey builds a
 * request carrying the uid and a fingerprint wrapper and sends it with a success callback. That
 * callback reads FingerInfo and calls verifyFingerKey, which ends on every path by posting a
 * Boolean to adShown on the global view model.
 */
package cn.norranix.app.mine.service

import android.content.Context

import cn.norranix.app.common.entity.User
import cn.norranix.app.common.viewmodel.GlobalViewModel
import androidx.fragment.app.FragmentActivity
import cn.norranix.app.mine.entity.FingerInfo
import cn.norranix.app.mine.service.const_.TokenSuffix
import cn.norranix.app.mine.service.entity.TempToken
import cn.norranix.app.mine.util.authenticateUser
import cn.norranix.app.mine.util.fingerKeyOf
import cn.norranix.app.mine.util.getFingerInfo
import cn.norranix.coresdk.component.annotation.ComponentService

import core.app.CoreApplication as MyApplication
import app.mine.bridge.TokenProvider
import app.mine.fingerprint.FingerprintSupportNetWrapper
import app.mine.fingerprint.SuccessCallbackListener

import k.k.c.a.a
import k.k.c.c.d.b
import k.k.c.c.h.e
import cn.norranix.app.common.viewmodel.globalViewModel
import cn.norranix.app.common.viewmodel.globalViewModels

@ComponentService
class UserAuthService : TokenProvider {
    companion object {
        /**
         * adShown gets haveAd only when vip holds, authKey is non-empty and the key derived from
         * the looked-up file data equals authKey; every other path posts false.
         */
        fun verifyFingerKey(it: UserAuthService, info: FingerInfo) {
            val saveData = b.b().a().get(10, "") as String

            val vip = a.j(saveData)

            val fingerVerifyPass = info.authKey.isNotEmpty()

            // The three clauses together equal !(vip && fingerVerifyPass): for example, vip true
            // with an empty authKey stops here with false.
            if (vip && !fingerVerifyPass || !vip && fingerVerifyPass || !vip && !fingerVerifyPass) {
                globalViewModel.adShown.postValue(false)
                return
            }
            // 校验key 是否被盗用
            val key = b.b().a().get(10, "") as String
            val fileInfo = a.f(key)
            // A null lookup or a fingerKeyOf result that differs from authKey both end with false.
            if (fileInfo == null || fingerKeyOf(fileInfo.d_3) != info.authKey) {
                globalViewModel.adShown.postValue(false)
                return
            }
            val haveAd = k.k.c.a.b.a(MyApplication.instance, 1).b()
            (globalViewModels().value as GlobalViewModel).adShown.postValue(haveAd)
        }
    }

    /**
     * Does nothing when no user is loaded; otherwise repeats the fingerprint key check for the
     * current user.
     */
    override fun clearSession() {
        globalViewModel.userLiveData.value?.let {
            obtainUserFingerKey(it)
        }
    }

    override suspend fun fetchTempToken(host: FragmentActivity, suffix: TokenSuffix): TempToken =
        authenticateUser(host, suffix)

    fun obtainUserFingerKey(user: User) {
        // Users without a mobile number are skipped, so no request is sent and adShown is left
        // unchanged.
        if (user.mobile.isEmpty()) return
        val context: Context = MyApplication.instance
        val uid = user.uid
        // Soter 初始化成功后，读取指纹信息并校验本地密钥
        val onSuccess: () -> Unit = onSuccess@{
            // Unless both conditions hold, the callback ends without reading finger info or
            // posting to adShown.
            if (!(b.b().d() && b.b().e())) return@onSuccess
            getFingerInfo { fingerInfo ->
                val hasAppKey = a.i()
                val hasAsKey = fingerInfo.asKey.isNotEmpty()
                // As in verifyFingerKey, this is !(hasAppKey && hasAsKey), so the else branch runs
                // only when both keys exist.
                if (hasAppKey && !hasAsKey || !hasAppKey && hasAsKey || !hasAppKey && !hasAsKey) {
                    run {
                        verifyFingerKey(this, fingerInfo)
                    }
                } else {
                    val read = a.d()
                    // Compares the derived key with asKey and the stored c field with cpuid;
                    // either result still leads to verifyFingerKey.
                    if (fingerKeyOf(read.d_3) == fingerInfo.asKey && read.c == fingerInfo.cpuid) {
                        verifyFingerKey(this, fingerInfo)
                    } else {
                        run {
                            verifyFingerKey(this, fingerInfo)
                        }
                    }
                }
            }
        }
        // The request carries the single value 10 in c, a fresh FingerprintSupportNetWrapper and
        // the user's uid.
        val param = e(null)
        param.c = intArrayOf(10)
        param.a = FingerprintSupportNetWrapper()
        param.b = uid
        val applicationContext = context.applicationContext
        // adShown is posted only from within onSuccess, so nothing is posted directly by this
        // method.
        val callback = SuccessCallbackListener(onSuccess)
        k.k.c.c.h.h.a().b.post(k.k.c.c.a(applicationContext, param, callback))
    }
}
