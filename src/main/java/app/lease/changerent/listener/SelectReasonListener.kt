/*
 * Click handler that forwards every click to the held activity's handleSelectReason method.
 */
package app.lease.changerent.listener

import android.view.View
import cn.norranix.app.lease.ui.activity.changerent.CancelChangeRentActivity

class SelectReasonListener(val activity: CancelChangeRentActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.handleSelectReason()
    }
}
