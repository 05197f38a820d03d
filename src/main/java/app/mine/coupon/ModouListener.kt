/*
 * Click handler that opens the "mine/modou" route from the owning MineFragment's navigator with no
 * arguments.
 */
package app.mine.coupon

import android.view.View
import cn.norranix.app.mine.ui.fragment.MineFragment
import cn.norranix.coresdk.router.findNavigator

//我的魔豆
class ModouListener(private val fragment: MineFragment) : View.OnClickListener{
    override fun onClick(v: View?) {
        fragment.findNavigator().withPath("mine/modou").navigate(null)
    }
}
