/*
 * Click handler that navigates to the "lease/sign/user/info" route, forwarding the activity's
 * signRentInfo, signInfo and signReservationInfo as arguments, each read at the moment of the
 * click.
 */
package app.lease.onlinesign.capture

import android.view.View
import cn.norranix.app.lease.ui.activity.onlinsign.SignChargeInfoActivity
import cn.norranix.coresdk.router.findNavigator

class SignInfoListener(val activity: SignChargeInfoActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.findNavigator().withPath("lease/sign/user/info")
            .putArg("sign_rent_info", activity.signRentInfo)
            .putArg("sign_info", activity.signInfo)
            .putArg("sign_reservation_info", activity.signReservationInfo)
            .navigate(null)
    }
}
