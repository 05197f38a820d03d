/*
 * On click, hands control to the withdraw activity's bandleSelectBank. The clicked view is not
 * used.
 */
package app.mine.ui.click.withdraw

import android.view.View
import cn.norranix.app.mine.ui.activity.withdraw.WithdrawActivity

class WithdrawBankSelectClickListener(
    val activity: WithdrawActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.bandleSelectBank()
    }
}
