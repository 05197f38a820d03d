/*
 * Shows the delivery list held in the activity-shared RentOutViewModel and lets the user confirm
 * the delivery. createContentView inflates the binding, and onViewCreated then reads it.
 * onViewCreated chooses between the tips view and the list, then wires the cancel button to
 * RentOutDeliveryClickListener. That listener drives confirmDeliveryLiveData, whose request lambda
 * reads fangjian_id from the same ViewModel's leaseContract each time it runs.
 */
package cn.norranix.app.lease.ui.fragment.rentout

import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import app.lease.databinding.BreakListBinding
import app.lease.bill.adapter.BreakListAdapter
import cn.norranix.app.common.ui.fragment.common.base.BaseFragment
import cn.norranix.app.lease.R
import cn.norranix.app.lease.service.RentOutService
import cn.norranix.app.lease.service.entity.RenewalIndex
import cn.norranix.app.lease.viewmodel.RentOutViewModel
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

/**
 * 记录交割信息
 */
class RentOutDeliveryFragment : BaseFragment() {

    private lateinit var binding: BreakListBinding

    // 与宿主 Activity 共享的 ViewModel
    private val rentOutViewModel: RentOutViewModel by lazy {
        // Both providers return the activity's own store and default factory, so this resolves to
        // the same activity-scoped instance that RentOutDeliveryWaitFragment gets. requireActivity
        // throws if the fragment is not attached on first access.
        val activity = requireActivity()
        ViewModelLazy(
            RentOutViewModel::class,
            RentOutViewModelStoreProvider(activity),
            RentOutViewModelFactoryProvider(activity)
        ).value
    }

    private val rentOutService = RentOutService()

    private val deliveryAdapter = BreakListAdapter()

    /**
     * It is public so that RentOutDeliveryClickListener can request it and notify its observers.
     */
    val confirmDeliveryLiveData = ApiLiveData<RenewalIndex>(false) {
        rentOutService.confirmDelivery(rentOutViewModel.leaseContract.fangjian_id)
    }

    override fun createContentView(
        context: Context,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            BreakListBinding.bind(
                inflater.inflate(
                    R.layout.fragment_rent_out_delivery,
                    container,
                    false
                )
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null data and a null or empty jiaoge list both show only the tips. The adapter is
        // attached only when there is something to list.
        if (rentOutViewModel.infoLiveData.data?.jiaoge.isNullOrEmpty()) {
            binding.tips.visibility = View.VISIBLE
            binding.breakList.visibility = View.GONE
        } else {
            binding.tips.visibility = View.GONE
            binding.breakList.visibility = View.VISIBLE
            binding.breakList.adapter = deliveryAdapter
            deliveryAdapter.setList(rentOutViewModel.infoLiveData.data?.jiaoge)
        }

        binding.cancel.setOnClickListener(RentOutDeliveryClickListener(this))

        confirmDeliveryLiveData.bindStatusLayout(binding.cancel)
    }
}
