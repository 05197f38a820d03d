/*
 * Click handler that opens the "mine/setting" route from the owning MineFragment's navigator,
 * passing no arguments and ignoring the view.
 */
package app.mine.coupon

import android.view.View
import cn.norranix.app.mine.ui.fragment.MineFragment
import cn.norranix.coresdk.router.findNavigator

//设置
class SettingListener(private val fragment: MineFragment) : View.OnClickListener{
    override fun onClick(v: View?) {
        //设置
        fragment.findNavigator().withPath("mine/setting").navigate(null)
    }
}
