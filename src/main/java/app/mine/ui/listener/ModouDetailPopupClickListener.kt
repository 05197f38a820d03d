/*
 * Shows the detail activity's status layout content when that layout exists, then shows the popup
 * window below the clicked view.
 */
package app.mine.ui.listener

import android.view.View
import cn.norranix.app.mine.ui.activity.ModouDetailActivity

class ModouDetailPopupClickListener(

        private val activity: ModouDetailActivity

) : View.OnClickListener {

    override fun onClick(v: View) {

        activity.statusLayout?.showContent()

        activity.popupWindow.showAsDropDown(v)

    }

}
