/*
 * Starts the renewal flow again from the keeper fragment, then calls withData with null on the
 * host activity's navigator.
 */
package app.lease.ui.listener.renewal

import android.view.View
import cn.norranix.app.lease.ui.fragment.renewal.RenewalKeeperFragment
import cn.norranix.coresdk.router.findNavigator

/**
 * 重新发起续租并关闭当前页面
 *
 * @property fragment 管家确认Fragment
 */
class RenewalContractClickListener(
    private val fragment: RenewalKeeperFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The lease held in leaseLazy and a renewal_relaunch flag of 1 are passed as arguments to
        // the lease/renewal/index route.
        fragment.findNavigator()
            .withPath("lease/renewal/index")
            .putArg("user_lease", fragment.leaseLazy.value)
            .putArg("renewal_relaunch", 1)
            .navigate(null)
        // This runs only after navigate has been called, so the new route is requested before the
        // activity's navigator gets withData.
        fragment.requireActivity()
            .findNavigator()
            .withData(null)
    }
}
