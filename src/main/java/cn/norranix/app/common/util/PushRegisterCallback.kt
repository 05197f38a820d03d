/*
 * Handles the Umeng push registration result. On success it sends the device token to the server
 * from a GlobalScope coroutine, sets it as the push alias and stores it under SP_KEY_DEVICE_TOKEN.
 * On failure it clears the alias. The request runs concurrently, so the alias and the stored token
 * are written without waiting for it, and its response is not inspected.
 */
package cn.norranix.app.common.util

import android.content.SharedPreferences
import app.http.param
import app.http.url
import app.nav.put
import cn.norranix.app.util.SharedPreferencesHelper
import app.platform.PushAliasManager
import com.tencent.mmkv.MMKV
import com.umeng.message.IUmengRegisterCallback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PushRegisterCallback : IUmengRegisterCallback {
    override fun onSuccess(deviceToken: String) {
        // mark is attached to the request through setReqType.
        val mark = "add-device-token"
        GlobalScope.launch {
            val api = secondaryRequest().newRequest().apply {
                url("v5/addDeviceToken.php")
                param("token", deviceToken)
                param("ostype", 2)
                param("device", "android")
                setReqType(mark)
            }
            api.execute<NorranixApi<Any>>(NorranixApiTypeToken().type)
        }
        PushAliasManager.pushAlias = deviceToken
        // Falls back to plain shared preferences when MMKV is unavailable
        val preferences: SharedPreferences = MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE, null) ?: SharedPreferencesHelper.with("auto_default_sp_name")
        preferences.put("SP_KEY_DEVICE_TOKEN", PushAliasManager.pushAlias)
    }

    override fun onFailure(errorCode: String?, errorDescription: String?) {
        // Only the alias is cleared, and any token already stored in preferences stays as it was.
        PushAliasManager.pushAlias = ""
    }
}
