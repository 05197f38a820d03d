/*
 * Opens the exchange history route from the score mall with transmit data 2; the listener in
 * app.bellebex.listener sends 1 there.
 */
package app.bellebex.mall.ui

import android.view.View
import cn.norranix.app.bellebex.ui.activity.mall.ScoreMallActivity
import cn.norranix.coresdk.router.findNavigator

class ScoreMallHistoryClickListener(private val activity: ScoreMallActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.findNavigator()
            .withPath("bellebex/exchange/history")
            .putTransmitData(2)
            .navigate(null)
    }

}
