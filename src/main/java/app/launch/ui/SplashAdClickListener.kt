/*
 * Handles a tap on the splash ad. It acts only when the view is visible and the splash screen data
 * holds a non-empty url. It routes to main first and then opens that url with a Shareable built
 * from the ad's title and picture.
 */
package app.launch.ui

import android.view.View
import cn.norranix.app.common.entity.Shareable
import cn.norranix.app.common.ui.activity.SplashActivity
import cn.norranix.app.common.util.navigateToUrl
import cn.norranix.coresdk.router.findNavigator

/**
 * 闪屏页广告点击事件。
 */
class SplashAdClickListener(val activity: SplashActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // An alpha of 0 is treated as hidden, so taps on an invisible view do nothing.
        if (v.alpha != 0f && activity.globalViewModel.splashLiveData.data?.screen?.url?.isNotEmpty() == true) {
            SplashActivity.navigateToMain(activity)
            // The check above already required data, screen and url to be non-null.
            with(activity.globalViewModel.splashLiveData.data!!.screen) {
                navigateToUrl(url, activity.findNavigator(), Shareable(title, picture))
            }
        }
    }

}
