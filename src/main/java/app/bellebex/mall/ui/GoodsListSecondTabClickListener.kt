/*
 * On click, opens the goods list filter popup for tab index 1, where the first-tab listener passes
 * 0.
 */
package app.bellebex.mall.ui

import android.view.View
import cn.norranix.app.bellebex.ui.activity.mall.GoodsListActivity

class GoodsListSecondTabClickListener(private val activity: GoodsListActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        GoodsListActivity.showFilterPopup(activity, 1)
    }

}
