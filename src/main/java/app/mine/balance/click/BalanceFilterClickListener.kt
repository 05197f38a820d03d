/*
 * Handles a tap on the balance filter by showing the list's content state, when a status layout
 * exists, and then dropping the activity's popup window below the tapped view.
 */
package app.mine.balance.click

import android.view.View
import cn.norranix.app.mine.ui.activity.balance.BalanceListActivity

class BalanceFilterClickListener(private val activity: BalanceListActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.statusLayout?.showContent()
        activity.popupWindow.showAsDropDown(v)
    }
}
