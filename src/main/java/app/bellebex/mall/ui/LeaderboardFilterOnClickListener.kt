/*
 * On click, calls ExchangeLeaderboardActivity.updateHeaderStyle with true; the matching
 * off-listener passes false to the same method.
 */
package app.bellebex.mall.ui

import android.view.View
import cn.norranix.app.bellebex.ui.activity.mall.ExchangeLeaderboardActivity

class LeaderboardFilterOnClickListener(
    private val activity: ExchangeLeaderboardActivity,
) : View.OnClickListener {

    override fun onClick(v: View) {
        ExchangeLeaderboardActivity.updateHeaderStyle(activity, true)
    }

}
