/*
 * Passes each clicked view to the tab helper as the selected tab, with the flag true.
 */
package app.ui.tab

import android.view.View
import cn.norranix.coresdk.baseui.widget.TabViewHelper

class TabClickListener(private val tabHelper: TabViewHelper) : View.OnClickListener {
    override fun onClick(v: View) {
        tabHelper.onTabSelected(v, true)
    }
}
