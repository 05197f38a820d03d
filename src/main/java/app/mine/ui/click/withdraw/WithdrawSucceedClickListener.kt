/*
 * On click, passes null data to the withdraw-succeed activity's navigator through withData. The
 * clicked view is not used.
 */
package app.mine.ui.click.withdraw

import android.view.View
import cn.norranix.app.mine.ui.activity.withdraw.WithdrawSucceedActivity
import cn.norranix.coresdk.router.findNavigator

class WithdrawSucceedClickListener(
    val activity: WithdrawSucceedActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.findNavigator().withData(null)
    }
}
