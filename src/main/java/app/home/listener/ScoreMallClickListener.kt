/*
 * Opens the points mall page from the home fragment by routing the fragment's navigator to a fixed
 * path, with no extra arguments.
 */
package app.home.listener

import android.view.View
import cn.norranix.app.bellebex.ui.fragment.BellebexHomeFragment
import cn.norranix.coresdk.router.findNavigator

/**
 * 跳转至积分商城点击事件
 */
class ScoreMallClickListener(private val fragment: BellebexHomeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.findNavigator().withPath("bellebex/scoremall/index").navigate(null)
    }
}
