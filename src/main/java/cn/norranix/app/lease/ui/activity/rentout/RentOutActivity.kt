/*
 * Runs the rent-out flow in one screen by asking the server which step the tenant has reached and
 * showing that step's title and fragment. The view model's info field loads the data, and it is
 * bound to the status layout so the layout follows the request state. When the request succeeds,
 * the 1-based step number in the response picks a toolbar title and one of five fragments. That
 * fragment then replaces the content of the status layout.
 */
package cn.norranix.app.lease.ui.activity.rentout

import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.activity.viewModels
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.lease.R
import cn.norranix.app.lease.ui.fragment.rentout.RentOutApplyFragment
import cn.norranix.app.lease.ui.fragment.rentout.RentOutDeliveryFragment
import cn.norranix.app.lease.ui.fragment.rentout.RentOutDeliveryWaitFragment
import cn.norranix.app.lease.ui.fragment.rentout.RentOutKeeperConfirmFragment
import cn.norranix.app.lease.ui.fragment.rentout.RentOutRefundFragment
import cn.norranix.app.lease.viewmodel.RentOutViewModel
import cn.norranix.coresdk.widget.ToolBar
import kotlinx.coroutines.launch

/**
 * 退租
 */
class RentOutActivity : BaseActivity() {
    private lateinit var toolBar: ToolBar
    private val titles by lazy { resources.getStringArray(R.array.rent_out_title) }
    private val viewModel by viewModels<RentOutViewModel>()
    /**
     * Step order must match the server's step numbers and the title array, for example step 3 maps
     * to index 2, which is RentOutDeliveryFragment with titles[2].
     */
    private val fragments: List<Fragment> = listOf(
        RentOutApplyFragment(),
        RentOutKeeperConfirmFragment(),
        RentOutDeliveryFragment(),
        RentOutDeliveryWaitFragment(),
        RentOutRefundFragment()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolBar = getToolBar()
        toolBar.setTitle(getString(R.string.apply_rent_out))
        val field = viewModel.infoLiveData
        field.bindStatusLayout(statusLayout)
        lifecycleScope.launch {
            val api = field.requestApi()
            // Observers are notified before branching, so a failed request is still shown by the
            // status layout and leaves the default title in place.
            field.notifyObserversWithApi(api)
            // 按当前退租步骤显示对应标题和页面
            if (api.success) {
                // bushu must be 1 to 5 to index both lists, and any other value throws.
                val index = api.data!!.bushu - 1
                toolBar.setTitle(titles[index])
                replaceFragment((statusLayout as View).id, fragments[index])
            }
        }
    }
}
