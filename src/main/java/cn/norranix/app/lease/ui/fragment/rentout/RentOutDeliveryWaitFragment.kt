/*
 * Shows the keeper's details while the delivery waits for confirmation, using a RenewalIndex that
 * keeper resolves once. The data arrives as transmit data from the navigation in
 * RentOutDeliveryClickListener, or otherwise from the shared RentOutViewModel. onViewCreated fills
 * the binding from that object and hides each time row whose value is missing. It then attaches
 * the listeners for calling the keeper and for the button labelled i_know.
 */
package cn.norranix.app.lease.ui.fragment.rentout

import cn.norranix.app.common.util.loadAvatar
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import app.lease.databinding.ApplyEstimateBinding
import app.lease.rentout.apply.RentOutDeliveryPhoneClickListener
import cn.norranix.app.common.ui.fragment.common.base.BaseFragment
import cn.norranix.app.lease.R
import cn.norranix.app.lease.service.entity.RenewalIndex
import cn.norranix.app.lease.viewmodel.RentOutViewModel
import cn.norranix.coresdk.router.navParams
import app.lease.module.rent.ui.fragment.rentout.RentOutDeliveryWaitCancelClickListener

/**
 * 等待管家确认交割
 */
class RentOutDeliveryWaitFragment : BaseFragment() {

    private lateinit var binding: ApplyEstimateBinding

    // 优先取路由传入的数据，否则取共享 ViewModel 中的管家信息
    val keeper: RenewalIndex? by lazy {
        requireActivity().let {
            // Router parameters take priority, and only a null value from them falls back to
            // guanjia from the activity-scoped RentOutViewModel. Because the property is lazy, the
            // result is fixed at first read, so later ViewModel updates are not shown.
            it.navParams<RenewalIndex>().value
                ?: ViewModelLazy(
                    RentOutViewModel::class,
                    RentOutDeliveryWaitKeeperStoreProvider(it),
                    RentOutDeliveryWaitKeeperFactoryProvider(it)
                ).value.infoLiveData.data?.guanjia
        }
    }
    override fun createContentView(
        context: Context,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            ApplyEstimateBinding.bind(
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

        binding.statusImg.setImageResource(R.drawable.ic_rent_out_3p5)

        binding.titleText.text = keeper?.title
        // String templates print null for a null value, so a null keeper shows both lines as the
        // text null.
        binding.tipsText.text = "${keeper?.tips1}\n${keeper?.tips2}"
        binding.stewardAvatar.loadAvatar(keeper?.touxiang)
        binding.nameText.text = keeper?.xingming
        binding.mobileText.text = keeper?.mobile
        binding.applyContent.text = keeper?.addTime
        binding.estimateContent.text = keeper?.shenqingTime
        binding.cancel.text = getString(R.string.i_know)

        // A row is hidden only for null or empty text, so an addTime of "" gives GONE. Any other
        // value, even a single space, keeps the row visible.
        binding.group.visibility =
            if (keeper?.addTime.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.group2.visibility =
            if (keeper?.shenqingTime.isNullOrEmpty()) View.GONE else View.VISIBLE

        binding.callSteward.setOnClickListener(RentOutDeliveryPhoneClickListener(this))
        binding.cancel.setOnClickListener(RentOutDeliveryWaitCancelClickListener(this))
    }

}
