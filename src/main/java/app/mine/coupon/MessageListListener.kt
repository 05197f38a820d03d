/*
 * Click handler that opens the "mine/message/list" route from the owning MineFragment, passing no
 * arguments and ignoring the view.
 */
package app.mine.coupon

import android.view.View
import cn.norranix.app.mine.ui.fragment.MineFragment
import cn.norranix.coresdk.router.findNavigator

class MessageListListener(private val fragment: MineFragment) : View.OnClickListener{
    override fun onClick(v: View?) {
        //消息
        fragment.findNavigator().withPath("mine/message/list").navigate(null)
    }
}
