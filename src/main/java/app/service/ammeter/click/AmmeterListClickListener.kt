/*
 * On click, hands null as data to the ammeter list activity's own navigator; it sets no path and
 * makes no navigate call.
 */
package app.service.ammeter.click

import android.view.View
import cn.norranix.app.service.ui.activity.ammeter.AmmeterListActivity
import cn.norranix.coresdk.router.findNavigator

/**
 * 向当前页面的导航器传入空数据点击事件
 */
class AmmeterListClickListener(private val activity: AmmeterListActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.findNavigator().withData(null)
    }
}
