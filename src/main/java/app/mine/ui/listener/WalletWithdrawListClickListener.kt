/*
 * Navigates from the wallet activity to the mine/user/withdraw/list route without passing any
 * arguments.
 */
package app.mine.ui.listener

import android.view.View
import cn.norranix.app.mine.ui.activity.WalletActivity
import cn.norranix.coresdk.router.findNavigator

class WalletWithdrawListClickListener(

        private val activity: WalletActivity

) : View.OnClickListener {

    override fun onClick(v: View) {

        activity.findNavigator().withPath("mine/user/withdraw/list").navigate(null)

    }

}
