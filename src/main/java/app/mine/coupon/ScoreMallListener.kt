package app.mine.coupon

import android.view.View
import cn.norranix.app.mine.ui.fragment.MineFragment
import cn.norranix.coresdk.router.findNavigator

/**
 * 积分商城
 */

class ScoreMallListener(private val fragment: MineFragment) : View.OnClickListener {

    /**
     * Opens the score mall index under the bellebex route group, not mine.
     */
    override fun onClick(v: View?) {
        //商城
        fragment.findNavigator().withPath("bellebex/scoremall/index").navigate(null)
    }
}
