/*
 * Handles the skip button on the guide screen. It stores false under the first-launch key,
 * preferring MMKV storage, then routes to "/main" and clears the navigator's data afterward.
 */
package app.launch.ui

import android.content.SharedPreferences
import android.view.View
import cn.norranix.app.common.ui.activity.GuideActivity
import cn.norranix.coresdk.router.findNavigator
import app.nav.put
import cn.norranix.app.util.SharedPreferencesHelper
import com.tencent.mmkv.MMKV

/**
 * 跳过引导按钮点击事件监听。
 */
class SkipGuideClickListener(val activity: GuideActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val navigator = activity.findNavigator()
        // MMKV 不可用时退回到默认的 SharedPreferences
        val preferences: SharedPreferences = MMKV.defaultMMKV(1, null)
            ?: SharedPreferencesHelper.with("auto_default_sp_name")
        preferences.put("SP_KEY_APP_FRIST_LAUNCH", false)
        navigator
            .withPath("/main")
            .navigate(null)
        // Runs after navigate, so any data set on this navigator does not carry into later
        // navigations.
        navigator.withData(null)
    }

}
