package cn.norranix.app.common.ui.dialog

import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegateImpl
import app.nav.PrefsRegistry
import cn.norranix.app.common.entity.Celue
import cn.norranix.coresdk.baseui.util.toJson
import com.tencent.mmkv.MMKV

internal class SaveCelueAction : (Celue) -> Unit {
    override fun invoke(it: Celue) {
        // Stamped before serialising, so the stored JSON carries the save time.
        it.createTime = System.currentTimeMillis()
        // Fall back to plain shared preferences when MMKV is not available
        val preferences: SharedPreferences = MMKV.defaultMMKV(1, null)
            ?: PrefsRegistry.getPrefs("auto_default_sp_name")
        // Written as JSON under one fixed key, so each save replaces the previous entry.
        AppCompatDelegateImpl.i.S0(preferences, "POPUP_AD_CELUE", it.toJson())
    }
}
