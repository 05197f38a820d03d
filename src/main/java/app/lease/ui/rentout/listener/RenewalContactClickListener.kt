/*
 * On click, passes the guanjia mobile number held by the activity's rentOutInfoHolder to
 * ReflectUtils.dial.
 */
package app.lease.ui.rentout.listener

import android.view.View
import app.nav.ReflectUtils
import cn.norranix.app.lease.ui.activity.rentout.RentOutSucceedActivity

class RenewalContactClickListener(
    private val activity: RentOutSucceedActivity
): View.OnClickListener {

    override fun onClick(view: View?) {
        // This is null when guanjia is missing, and the null is passed on unchanged.
        val guanjiaContact = activity.rentOutInfoHolder.guanjia?.mobile
        ReflectUtils.dial(activity, guanjiaContact)
    }

}
