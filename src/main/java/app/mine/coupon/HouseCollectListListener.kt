/*
 * Click handler that navigates from MineFragment to the "/house/collect/list" route, whose path
 * begins with a slash, without arguments.
 */
package app.mine.coupon

import android.view.View
import cn.norranix.app.mine.ui.fragment.MineFragment
import cn.norranix.coresdk.router.findNavigator

class HouseCollectListListener(private val fragment: MineFragment) : View.OnClickListener{
    override fun onClick(v: View?) {
        //收藏列表
        fragment.findNavigator().withPath("/house/collect/list").navigate(null)
    }
}
