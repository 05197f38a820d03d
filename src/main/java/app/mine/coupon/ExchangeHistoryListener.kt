/*
 * Click handler that opens the "bellebex/exchange/history" route, attaching transmit data 2 to the
 * navigator before navigate is called.
 */
package app.mine.coupon

import android.view.View
import cn.norranix.app.mine.ui.fragment.MineFragment
import cn.norranix.coresdk.router.findNavigator

class ExchangeHistoryListener(private val fragment: MineFragment) : View.OnClickListener{

    override fun onClick(v: View?) {
        //兑换记录
        fragment.findNavigator().withPath("bellebex/exchange/history").putTransmitData(2).navigate(null)
    }
}
