package cn.norranix.app.common.util

import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegateImpl
import app.http.HttpClient
import app.nav.PrefsRegistry
import app.platform.PushAliasManager
import com.tencent.mmkv.MMKV
import com.umeng.message.IUmengRegisterCallback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PushRegisterCallback : IUmengRegisterCallback {
    override fun onSuccess(deviceToken: String) {
        val mark = "add-device-token"
        // GlobalScope ties the upload to no component; the alias and preference below are set
        // without waiting for it.
        GlobalScope.launch {
            val api = secondaryRequest<HttpClient>().newRequest().apply {
                AppCompatDelegateImpl.i.C1(this, "v5/addDeviceToken.php")
                AppCompatDelegateImpl.i.L0(this, "token", deviceToken)
                AppCompatDelegateImpl.i.L0(this, "ostype", 2)
                AppCompatDelegateImpl.i.L0(this, "device", "android")
                reqType = mark
            }
            api.execute(NorranixApiTypeToken().type)
        }
        PushAliasManager.pushAlias = deviceToken
        // Falls back to plain shared preferences when MMKV is unavailable
        val preferences: SharedPreferences = MMKV.defaultMMKV(1, null) ?: PrefsRegistry.with("auto_default_sp_name")
        AppCompatDelegateImpl.i.S0(preferences, "SP_KEY_DEVICE_TOKEN", PushAliasManager.pushAlias)
    }

    override fun onFailure(p0: String?, p1: String?) {
        // On failure the alias is cleared, but the stored token preference is left unchanged.
        PushAliasManager.pushAlias = ""
    }
}
