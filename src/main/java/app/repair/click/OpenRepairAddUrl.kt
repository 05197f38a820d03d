/*
 * Opens ServiceWebUrlConst.repairInstructions with app=1 and type taken from the activity's
 * repairCategory, appended as query parameters.
 */
package app.repair.click

import android.view.View
import cn.norranix.app.common.util.navigateToUrl
import cn.norranix.app.service.const_.ServiceWebUrlConst
import cn.norranix.app.service.ui.activity.repair.RepairAddActivity
import cn.norranix.coresdk.baseui.util.appendQueryParams

class OpenRepairAddUrl(private val activity: RepairAddActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // repairCategory is read on each click, not at construction, so later changes to it show
        // up in the URL.
        navigateToUrl(ServiceWebUrlConst.repairInstructions.appendQueryParams(mapOf(
            "app" to "1",
            "type" to activity.repairCategory.toString()
        )))
    }
}
