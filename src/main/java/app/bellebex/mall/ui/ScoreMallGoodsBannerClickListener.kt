/*
 * Opens the score mall goods list route on click, with no transmit data; the plain goods listener
 * uses the same route.
 */
package app.bellebex.mall.ui

import android.view.View
import cn.norranix.app.bellebex.ui.activity.mall.ScoreMallActivity
import cn.norranix.coresdk.router.findNavigator

class ScoreMallGoodsBannerClickListener(private val activity: ScoreMallActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.findNavigator()
            .withPath("bellebex/scoremall/goods/list")
            .navigate(null)
    }

}
