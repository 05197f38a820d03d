/*
 * Stamps a Celue with the current time and saves its JSON form under the key POPUP_AD_CELUE in a
 * key-value store.
 */
package cn.norranix.app.common.ui.dialog

import android.content.SharedPreferences
import app.nav.PrefsRegistry
import app.nav.put
import cn.norranix.app.common.entity.Celue
import cn.norranix.coresdk.baseui.util.toJson
import com.tencent.mmkv.MMKV

internal class SaveCelueAction : (Celue) -> Unit {
    override fun invoke(celue: Celue) {
        // Set before serialising so the saved JSON includes the save time.
        celue.createTime = System.currentTimeMillis()
        // Fall back to plain shared preferences when MMKV is not available
        val preferences: SharedPreferences = MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE, null)
            ?: PrefsRegistry.getPrefs("auto_default_sp_name")
        preferences.put("POPUP_AD_CELUE", celue.toJson())
    }
}
