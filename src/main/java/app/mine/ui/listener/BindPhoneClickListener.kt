package app.mine.ui.listener

import android.view.View
import cn.norranix.app.mine.ui.activity.UserInfoActivity
import cn.norranix.coresdk.router.findNavigator

/**
 * Opens my phone number's page, where it can be changed.
 */
class BindPhoneClickListener(private val activity: UserInfoActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.findNavigator().withPath("mine/user/phone/index").navigate(null)
    }
}
