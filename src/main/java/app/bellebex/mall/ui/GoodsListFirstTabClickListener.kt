/*
 * On click, opens the goods list filter popup for tab index 0 through
 * GoodsListActivity.showFilterPopup.
 */
package app.bellebex.mall.ui

import android.view.View
import cn.norranix.app.bellebex.ui.activity.mall.GoodsListActivity

class GoodsListFirstTabClickListener(private val activity: GoodsListActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        GoodsListActivity.showFilterPopup(activity, 0)
    }

}
