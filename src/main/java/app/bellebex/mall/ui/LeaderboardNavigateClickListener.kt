/*
 * When its view is clicked, calls withData(null) on the navigator found for the leaderboard
 * activity.
 */
package app.bellebex.mall.ui

import android.view.View
import cn.norranix.app.bellebex.ui.activity.mall.ExchangeLeaderboardActivity
import cn.norranix.coresdk.router.findNavigator

class LeaderboardNavigateClickListener(
    private val activity: ExchangeLeaderboardActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.findNavigator().withData(null)
    }

}
