/*
 * Acts as the back action of the description screen by calling withData(null) on the activity's
 * navigator, and the clicked view is ignored.
 */
package app.house.click

import android.view.View
import cn.norranix.app.house.ui.activity.HouseDescActivity
import cn.norranix.coresdk.router.findNavigator

class HouseDescBackClick(private val activity: HouseDescActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.findNavigator().withData(null)
    }
}
