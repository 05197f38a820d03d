/*
 * Handles a click on the rent-out success page by giving null data to the activity's navigator,
 * without using the clicked view.
 */
package app.lease.ui.rentout.listener

import android.view.View
import cn.norranix.app.lease.ui.activity.rentout.RentOutSucceedActivity
import cn.norranix.coresdk.router.findNavigator

class RentOutSucceedClickListener(
    private val activity: RentOutSucceedActivity
): View.OnClickListener {

    override fun onClick(view: View?) {
        // Confirming closes the success page, with no result.
        activity.findNavigator().withData(null)
    }

}
