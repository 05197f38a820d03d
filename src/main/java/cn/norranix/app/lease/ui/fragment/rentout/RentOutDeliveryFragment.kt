package cn.norranix.app.lease.ui.fragment.rentout

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.lifecycle.ViewModelLazy
import app.lease.module.rent.databinding.FragmentRentOutDeliveryBinding
import app.lease.module.rent.ui.adapter.DeliveryAdapter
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

    private lateinit var binding: FragmentRentOutDeliveryBinding

    // 与宿主 Activity 共享的 ViewModel
    private val rentOutViewModel: RentOutViewModel by lazy {
        // Created lazily, so the activity is only needed on first access. Using the activity's
        // store lets other fragments of the same activity share this instance.
        val activity = requireActivity()
        ViewModelLazy(
            RentOutViewModel::class,
            RentOutViewModelStoreProvider(activity),
            RentOutViewModelFactoryProvider(activity)
        ).value
    }

    private val rentOutService = RentOutService()

    private val deliveryAdapter = DeliveryAdapter()

    /**
     * The lambda reads leaseContract when the request runs, not when the fragment is built, so it
     * must be set on the shared ViewModel before tvCancel is clicked.
     */
    val confirmDeliveryLiveData = ApiLiveData<RenewalIndex>(false) {
        rentOutService.confirmDelivery(rentOutViewModel.leaseContract.fangjian_id)
    }

    override fun onCreateView(
        context: Context,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentRentOutDeliveryBinding.bind(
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

        // A missing infoLiveData payload and a null or empty jiaoge list both show the tips group.
        // The adapter is attached only when there are entries.
        if (rentOutViewModel.infoLiveData.data?.jiaoge.isNullOrEmpty()) {
            binding.groupTips.visibility = View.VISIBLE
            binding.rvBreakList.visibility = View.GONE
        } else {
            binding.groupTips.visibility = View.GONE
            binding.rvBreakList.visibility = View.VISIBLE
            binding.rvBreakList.adapter = deliveryAdapter
            deliveryAdapter.x(rentOutViewModel.infoLiveData.data?.jiaoge)
        }

        binding.tvCancel.setOnClickListener(RentOutDeliveryClickListener(this))

        AppCompatDelegateImpl.i.J1(confirmDeliveryLiveData, binding.tvCancel, null, 2)
    }
}
