/*
 * Opens the exchange leaderboard route from the score mall on click; the nullable view argument is
 * never read.
 */
package app.bellebex.mall.ui

import android.view.View
import cn.norranix.app.bellebex.ui.activity.mall.ScoreMallActivity
import cn.norranix.coresdk.router.findNavigator

class ScoreMallLeaderboardClickListener(private val activity: ScoreMallActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.findNavigator()
            .withPath("bellebex/scoremall/exchange/leaderboard")
            .navigate(null)
    }

}
