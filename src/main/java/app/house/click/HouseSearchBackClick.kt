/*
 * Acts as the back action of the search screen by calling withData(null) on the activity's
 * navigator, and the clicked view is ignored.
 */
package app.house.click

import android.view.View
import cn.norranix.app.house.ui.activity.HouseSearchActivity
import cn.norranix.coresdk.router.findNavigator

class HouseSearchBackClick(private val activity: HouseSearchActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity
            .findNavigator()
            .withData(null)
    }
}
