/*
 * Click handler that calls withData(null) on the activity's navigator, so no data is passed along.
 */
package app.lease.onlinesign.capture

import android.view.View
import cn.norranix.app.lease.ui.activity.onlinsign.IdcardTakeActivity
import cn.norranix.coresdk.router.findNavigator

class IdcardCancelListener(val activity: IdcardTakeActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.findNavigator().withData(null)
    }
}
