/*
 * Click handler that forwards every click to the held activity's handleApply method.
 */
package app.lease.changerent.listener

import android.view.View
import cn.norranix.app.lease.ui.activity.changerent.ChangeRentSelectRoomActivity

class ApplyListener(val activity: ChangeRentSelectRoomActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.handleApply()
    }
}
