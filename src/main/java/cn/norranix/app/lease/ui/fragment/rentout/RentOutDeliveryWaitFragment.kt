package cn.norranix.app.lease.ui.fragment.rentout

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.lifecycle.ViewModelLazy
import app.lease.module.rent.databinding.FragmentRentOutKeeperConfirmBinding
import app.lease.rentout.apply.RentOutDeliveryPhoneClickListener
import app.lease.module.rent.ui.fragment.rentout.RentOutDeliveryWaitCancelClickListener
import cn.norranix.app.common.ui.fragment.common.base.BaseFragment
import cn.norranix.app.lease.R
import cn.norranix.app.lease.service.entity.RenewalIndex
import cn.norranix.app.lease.viewmodel.RentOutViewModel
import cn.norranix.coresdk.router.routeData

/**
 * 等待管家确认交割
 */
class RentOutDeliveryWaitFragment : BaseFragment() {

    private lateinit var binding: FragmentRentOutKeeperConfirmBinding

    // 优先取路由传入的数据，否则取共享 ViewModel 中的管家信息
    private val keeper: RenewalIndex? by lazy {
        // Route data takes priority. Without it, guanjia comes from the activity-scoped
        // RentOutViewModel. That value may itself be null, leaving keeper null. It is resolved
        // once, on first access.
        requireActivity().let {
            routeData<RenewalIndex>(it).value
                ?: ViewModelLazy(
                    RentOutViewModel::class,
                    RentOutDeliveryWaitKeeperStoreProvider(it),
                    RentOutDeliveryWaitKeeperFactoryProvider(it)
                ).value.infoLiveData.data?.guanjia
        }
    }
    override fun onCreateView(
        context: Context,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentRentOutKeeperConfirmBinding.bind(
                inflater.inflate(
                    R.layout.fragment_rent_out_keeper_confirm,
                    container,
                    false
                )
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivStatus.setImageResource(R.drawable.ic_rent_out_3p5)

        binding.tvTitle.text = keeper?.title
        // String templates print null as "null", so a missing keeper or tip shows that text. The
        // two tips sit on separate lines.
        binding.tvTips.text = "${keeper?.tips1}\n${keeper?.tips2}"
        AppCompatDelegateImpl.i.q0(binding.ivStewardAvatar, keeper?.touxiang)
        binding.tvName.text = keeper?.xingming
        binding.tvMobile.text = keeper?.mobile
        binding.tvApplyContent.text = keeper?.addTime
        binding.tvEstimateContent.text = keeper?.shenqingTime
        binding.tvCancel.text = getString(R.string.i_know)

        // Each group is hidden when its time is null or empty, and also whenever keeper itself is
        // null.
        binding.groupApply.visibility =
            if (keeper?.addTime.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.groupEstimate.visibility =
            if (keeper?.shenqingTime.isNullOrEmpty()) View.GONE else View.VISIBLE

        binding.callStewardIcon.setOnClickListener(RentOutDeliveryPhoneClickListener(this))
        binding.tvCancel.setOnClickListener(RentOutDeliveryWaitCancelClickListener(this))
    }

}
