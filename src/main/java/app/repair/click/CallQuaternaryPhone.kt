/*
 * Singleton click listener passing ServiceWebUrlConst.repairQuestion4 to navigateToUrl on every
 * click, ignoring the view.
 */
package app.repair.click

import android.view.View
import cn.norranix.app.common.util.navigateToUrl
import cn.norranix.app.service.const_.ServiceWebUrlConst

object CallQuaternaryPhone : View.OnClickListener {

    override fun onClick(v: View?) {
        navigateToUrl(ServiceWebUrlConst.repairQuestion4)
    }
}
