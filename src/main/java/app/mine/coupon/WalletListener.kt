/*
 * Click handler that opens the "mine/wallet" route from the owning MineFragment's navigator,
 * passing no arguments.
 */
package app.mine.coupon

import android.view.View
import cn.norranix.app.mine.ui.fragment.MineFragment
import cn.norranix.coresdk.router.findNavigator

//钱包
class WalletListener(private val fragment: MineFragment) : View.OnClickListener{
    override fun onClick(v: View?) {
        //钱包
        fragment.findNavigator().withPath("mine/wallet").navigate(null)
    }
}
