/*
 * Passes the tap straight to the activity's handleSumit. The listener itself checks no state
 * before doing so.
 */
package app.mine.credit.click

import android.view.View
import cn.norranix.app.mine.ui.activity.credit.UserCreditJobActivity

class JobSubmitClickListener(private val activity: UserCreditJobActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.handleSumit()
    }
}
