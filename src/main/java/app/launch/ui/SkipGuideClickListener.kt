package app.launch.ui

import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AppCompatDelegateImpl
import cn.norranix.app.common.ui.activity.GuideActivity
import cn.norranix.coresdk.router.findActivityNavigator
import app.nav.PrefsRegistry
import com.tencent.mmkv.MMKV

/**
 * 跳过引导按钮点击事件监听。
 */
class SkipGuideClickListener(val activity: GuideActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val navigator = activity.findActivityNavigator()
        // MMKV 不可用时退回到默认的 SharedPreferences
        val preferences: SharedPreferences = MMKV.defaultMMKV(1, null)
            ?: PrefsRegistry.with("auto_default_sp_name")
        // Written before navigating so the value is stored before this screen closes.
        AppCompatDelegateImpl.i.S0(preferences, "SP_KEY_APP_FRIST_LAUNCH", false)
        navigator
            .withPath("/main")
            .navigate(null)
        // Closed after navigating so the guide is not left in the back stack.
        navigator.close(null)
    }

}
