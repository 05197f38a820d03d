/*
 * Navigates from the score mall to the goods list route on click, passing only the path, as the
 * banner listener does.
 */
package app.bellebex.mall.ui

import android.view.View
import cn.norranix.app.bellebex.ui.activity.mall.ScoreMallActivity
import cn.norranix.coresdk.router.findNavigator

class ScoreMallGoodsClickListener(private val activity: ScoreMallActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.findNavigator()
            .withPath("bellebex/scoremall/goods/list")
            .navigate(null)
    }

}
