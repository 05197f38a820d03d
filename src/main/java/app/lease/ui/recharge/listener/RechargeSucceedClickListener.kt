package app.lease.ui.recharge.listener

import android.view.View
import cn.norranix.app.lease.ui.activity.recharge.RechargeSucceedActivity
import cn.norranix.coresdk.router.findNavigator

class RechargeSucceedClickListener(
    private val activity: RechargeSucceedActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The clicked view is ignored; the page closes with no result.
        activity.findNavigator().withData(null)
    }

}
