/*
 * Click handler that opens the "mine/contract/info" route from the owning MineFragment's
 * navigator, passing no extra arguments.
 */
package app.mine.coupon

import android.view.View
import cn.norranix.app.mine.ui.fragment.MineFragment
import cn.norranix.coresdk.router.findNavigator

//租赁合同
class ContractInfoListener(private val fragment: MineFragment) : View.OnClickListener{
    override fun onClick(v: View?) {
        fragment.findNavigator().withPath("mine/contract/info").navigate(null)
    }
}
