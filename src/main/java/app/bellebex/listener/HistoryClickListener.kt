/*
 * Opens the exchange-history route through the activity's navigator when a view is clicked.
 */
package app.bellebex.listener

import android.view.View
import cn.norranix.app.bellebex.ui.activity.BellebexListActivity
import cn.norranix.coresdk.router.findNavigator

class HistoryClickListener(private val activity: BellebexListActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // This passes transmit data 1. The score mall's history listener sends 2 to the same
        // route.
        activity.findNavigator()
            .withPath("bellebex/exchange/history")
            .putTransmitData(1)
            .navigate(null)
    }

}
