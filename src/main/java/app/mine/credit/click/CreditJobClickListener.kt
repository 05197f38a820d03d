/*
 * On tap, routes to mine/user/credit/job. No transmit data is attached, and no loaded state is
 * checked first.
 */
package app.mine.credit.click

import android.view.View
import cn.norranix.app.mine.ui.activity.credit.UserCreditActivity
import cn.norranix.coresdk.router.findNavigator

class CreditJobClickListener(private val activity: UserCreditActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.findNavigator()
            .withPath("mine/user/credit/job")
            .navigate(null)
    }
}
