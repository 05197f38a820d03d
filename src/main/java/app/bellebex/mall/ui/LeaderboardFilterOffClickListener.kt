/*
 * On click, calls ExchangeLeaderboardActivity.updateHeaderStyle with false; the matching
 * on-listener passes true to the same method.
 */
package app.bellebex.mall.ui

import android.view.View
import cn.norranix.app.bellebex.ui.activity.mall.ExchangeLeaderboardActivity

class LeaderboardFilterOffClickListener(
    private val activity: ExchangeLeaderboardActivity,
) : View.OnClickListener {

    override fun onClick(v: View) {
        ExchangeLeaderboardActivity.updateHeaderStyle(activity, false)
    }

}
