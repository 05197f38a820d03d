/*
 * Navigates from the wallet activity to the mine/coupon/list route without passing any arguments.
 */
package app.mine.ui.listener

import android.view.View
import cn.norranix.app.mine.ui.activity.WalletActivity
import cn.norranix.coresdk.router.findNavigator

class WalletCouponClickListener(

    private val activity: WalletActivity

): View.OnClickListener {

    override fun onClick(v: View) {

        activity.findNavigator().withPath("mine/coupon/list").navigate(null)

    }

}
