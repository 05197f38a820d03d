/*
 * Opens the generic /web route from the score mall and hands over a WebEntity built from
 * BellebexWebUrlConst.jifenUrl.
 */
package app.bellebex.mall.ui

import android.view.View
import cn.norranix.app.bellebex.const_.BellebexWebUrlConst
import cn.norranix.app.bellebex.ui.activity.mall.ScoreMallActivity
import cn.norranix.coresdk.baseui.entity.WebEntity
import cn.norranix.coresdk.router.findNavigator

class ScoreMallRuleClickListener(private val activity: ScoreMallActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.findNavigator()
            .withPath("/web")
            .putArg("activity_transmit_data", WebEntity(BellebexWebUrlConst.jifenUrl))
            .navigate(null)
    }

}
