/*
 * On click, branches on the modify status code. Code 1 passes null data to the navigator and opens
 * mine/user/phone/modify. Code -1 only passes null data. Both return early, so the service phone
 * is dialed only for any other code.
 */
package app.mine.ui.click.phone

import android.view.View
import cn.norranix.app.mine.R
import cn.norranix.app.mine.ui.activity.phone.UserPhoneActivity
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.router.findNavigator
import app.nav.ReflectUtils

class UserPhoneModifyClickListener(
    val activity: UserPhoneActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.findNavigator().also { navigator ->
            when (activity.userPhoneViewModel.modifyStatusLiveData.code) {
                1 -> {
                    // 修改手机号
                    navigator.withData(null)
                    navigator.withPath("mine/user/phone/modify").navigate(null)
                    return
                }
                -1 -> {
                    navigator.withData(null)
                    return
                }
            }
            // 客服
            ReflectUtils.dial(activity, getStringRes(R.string.service_phone))
        }
    }
}
