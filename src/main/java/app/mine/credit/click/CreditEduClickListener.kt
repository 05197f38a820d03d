/*
 * On tap, routes to mine/user/credit/edu without attaching any transmit data and without checking
 * whether credit data has loaded.
 */
package app.mine.credit.click

import android.view.View
import cn.norranix.app.mine.ui.activity.credit.UserCreditActivity
import cn.norranix.coresdk.router.findNavigator

class CreditEduClickListener(private val activity: UserCreditActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.findNavigator().withPath("mine/user/credit/edu").navigate(null)
    }
}
