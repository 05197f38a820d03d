/*
 * On click, hands null as data to the password result activity's own navigator; it sets no path
 * and makes no navigate call, unlike the routing listeners.
 */
package app.service.doorlock.click

import android.view.View
import cn.norranix.app.service.ui.activity.doorlock.ModifyDoorLockPasswordResultActivity
import cn.norranix.coresdk.router.findNavigator

/**
 * 向当前页面的导航器传入空数据点击事件
 */
class ModifyDoorLockPasswordResultClickListener(
    private val activity: ModifyDoorLockPasswordResultActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.findNavigator().withData(null)
    }
}
