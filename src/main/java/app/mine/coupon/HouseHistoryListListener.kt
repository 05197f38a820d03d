/*
 * Click handler that navigates from MineFragment to the "/house/history/list" route, whose path
 * begins with a slash, without arguments.
 */
package app.mine.coupon

import android.view.View
import cn.norranix.app.mine.ui.fragment.MineFragment
import cn.norranix.coresdk.router.findNavigator

class HouseHistoryListListener(private val fragment: MineFragment) : View.OnClickListener{

    override fun onClick(v: View?) {
        //浏览列表
        fragment.findNavigator().withPath("/house/history/list").navigate(null)
    }
}
