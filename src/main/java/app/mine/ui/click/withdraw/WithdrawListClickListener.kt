/*
 * On click, the withdraw activity's navigator is pointed at mine/user/withdraw/list, and navigate
 * is called with null. The clicked view is ignored.
 */
package app.mine.ui.click.withdraw

import android.view.View
import cn.norranix.app.mine.ui.activity.withdraw.WithdrawActivity
import cn.norranix.coresdk.router.findNavigator

class WithdrawListClickListener(
    val activity: WithdrawActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.findNavigator()
            .withPath("mine/user/withdraw/list")
            .navigate(null)
    }
}
