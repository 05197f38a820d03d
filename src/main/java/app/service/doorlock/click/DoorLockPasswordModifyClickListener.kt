/*
 * Opens the door lock password change page and passes the view model's user lease under the
 * "user_lease" key.
 */
package app.service.doorlock.click

import android.view.View
import cn.norranix.app.service.ui.activity.doorlock.DoorLockActivity
import cn.norranix.coresdk.router.findNavigator

/**
 * 跳转至修改智能锁密码页点击事件
 */
class DoorLockPasswordModifyClickListener(private val activity: DoorLockActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // The lease is read when the click happens, so the next page gets the view model's current
        // value rather than an earlier one.
        activity.findNavigator().withPath("service/doorlock/password/modify")
            .putArg("user_lease", activity.viewModel.userLease.value).navigate(null)
    }
}
