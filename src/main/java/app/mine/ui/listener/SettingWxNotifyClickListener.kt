/*
 * Navigates from the setting activity to the mine/wx/notify route without passing any arguments.
 */
package app.mine.ui.listener

import android.view.View
import cn.norranix.app.mine.ui.activity.SettingActivity
import cn.norranix.coresdk.router.findNavigator

class SettingWxNotifyClickListener(

        private val activity: SettingActivity

) : View.OnClickListener {

    override fun onClick(v: View) {

        activity.findNavigator().withPath("mine/wx/notify").navigate(null)

    }

}
