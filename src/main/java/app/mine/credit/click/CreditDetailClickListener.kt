/*
 * Routes to mine/user/credit/detail and carries the loaded credit data. Taps made before
 * creditLiveData has data do nothing.
 */
package app.mine.credit.click

import android.view.View
import cn.norranix.app.mine.ui.activity.credit.UserCreditActivity
import cn.norranix.coresdk.router.findNavigator

class CreditDetailClickListener(private val activity: UserCreditActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // This guard stops the detail page from opening without its transmitted credit object.
        if (activity.viewModel.creditLiveData.data == null) return
        activity.findNavigator()
            .withPath("mine/user/credit/detail")
            .putTransmitData(activity.viewModel.creditLiveData.data)
            .navigate(null)
    }
}
