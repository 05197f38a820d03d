/*
 * Routes to mine/contract/person/add and passes the loaded contract's hetongBianhao. If
 * contractInfo has no data yet, null is passed as the transmit data.
 */
package app.mine.contract.click

import android.view.View
import cn.norranix.app.mine.ui.activity.contract.MyContractActivity
import cn.norranix.coresdk.router.findNavigator

class ContractAddRouteClickListener(private val activity: MyContractActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.findNavigator()
            .withPath("mine/contract/person/add")
            .putTransmitData(activity.viewModel.contractInfo.data?.hetongBianhao)
            .navigate(null)
    }
}
