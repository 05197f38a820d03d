/*
 * Skips the splash screen to main, but only when the tapped view is not fully transparent.
 */
package app.launch.ui

import android.view.View
import cn.norranix.app.common.ui.activity.SplashActivity

/**
 * 闪屏页跳过按钮点击事件。
 */
class SplashSkipClickListener(val activity: SplashActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        if (v.alpha != 0f) {
            SplashActivity.navigateToMain(activity)
        }
    }

}
