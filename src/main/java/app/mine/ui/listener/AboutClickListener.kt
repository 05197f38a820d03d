/*
 * On a tap, navigates from the settings activity to the mine/about route with no data.
 */
package app.mine.ui.listener

import android.view.View
import cn.norranix.app.mine.ui.activity.SettingActivity
import cn.norranix.coresdk.router.findNavigator

/**
 * Opens the about page by route.
 */
class AboutClickListener(private val activity: SettingActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.findNavigator().withPath("mine/about").navigate(null)
    }
}
