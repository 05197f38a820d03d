/*
 * Opens the "mine/user/info" screen with a shared-element scene transition anchored on the hidden
 * user icon in MineFragment's binding.
 */
package app.mine.coupon

import android.view.View
import androidx.core.app.ActivityOptionsCompat
import cn.norranix.app.mine.ui.fragment.MineFragment
import cn.norranix.coresdk.router.ActivityTargetNavigator
import cn.norranix.coresdk.router.findNavigator

//个人中心头像设置
class UserInfoTransitionListener(private val fragment: MineFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        //个人信息设置
        val naven = fragment.findNavigator().withPath("mine/user/info") as ActivityTargetNavigator
        // The pairing uses userIconHide's own transitionName, so the target screen must give its
        // element the same name.
        naven.withOptions(ActivityOptionsCompat.makeSceneTransitionAnimation(fragment.requireActivity(),fragment.binding.userIconHide,fragment.binding.userIconHide.transitionName))
        naven.navigate(null)
    }
}
