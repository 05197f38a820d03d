/*
 * Click handler that sends the user from MineFragment to the "mine/user/credit/index" route
 * without arguments; the clicked view itself is ignored.
 */
package app.mine.coupon

import android.view.View
import cn.norranix.app.mine.ui.fragment.MineFragment
import cn.norranix.coresdk.router.findNavigator

/**
 * 用户信用监听
 */

class CreditIndexListener(private val fragment: MineFragment) : View.OnClickListener{

    override fun onClick(v: View?) {
        //跳转用户信用页面
        fragment.findNavigator().withPath("mine/user/credit/index").navigate(null)
    }

}
