/*
 * Handles the credit-authentication tap. If there is no credit data, or is_authenticated is
 * anything other than 1, it shows a message dialog. Otherwise it routes to mine/user/credit/auth
 * with the loaded credit data attached.
 */
package app.mine.credit.click

import android.view.View
import cn.norranix.coresdk.baseui.util.showDialog
import cn.norranix.app.mine.R
import cn.norranix.app.mine.ui.activity.credit.UserCreditActivity
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.router.findNavigator

class CreditAuthClickListener(private val activity: UserCreditActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val data = activity.viewModel.creditLiveData.data
        if (data == null || data.is_authenticated != 1) {
            // tells the user that the real-name authentication is still under review
            activity.showDialog(getStringRes(R.string.real_name_auth_in_the_review))
        } else {
            // Reached only when data is non-null and is_authenticated equals 1, so the auth page
            // always receives a loaded credit object.
            activity.findNavigator()
                .withPath("mine/user/credit/auth")
                .putTransmitData(activity.viewModel.creditLiveData.data)
                .navigate(null)
        }
    }
}
