/*
 * Shows the steward's details for a rent-out request and lets the user cancel that request.
 * Renewal data comes from the navigation params, or from the activity-scoped RentOutViewModel if
 * the params have none. The lease always comes from the navigation params. Tapping cancel opens a
 * confirm dialog whose callback runs cancelLiveData's request. The result is pushed to observers,
 * and only a successful result opens a second dialog.
 */
package cn.norranix.app.lease.ui.fragment.rentout

import cn.norranix.app.common.util.loadAvatar
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import kotlinx.coroutines.launch
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import cn.norranix.coresdk.baseui.util.confirm
import cn.norranix.coresdk.baseui.util.showDialog
import androidx.lifecycle.lifecycleScope
import app.lease.databinding.ApplyEstimateBinding
import app.lease.rentout.apply.RentOutKeeperPhoneClickListener
import cn.norranix.app.common.entity.LeaseContract
import cn.norranix.app.common.ui.fragment.common.base.BaseFragment
import cn.norranix.app.lease.R
import cn.norranix.app.lease.service.RentOutService
import cn.norranix.app.lease.service.entity.RenewalIndex
import cn.norranix.app.lease.viewmodel.RentOutViewModel
import cn.norranix.coresdk.baseui.livedata.ApiLiveData
import cn.norranix.coresdk.router.findNavigator
import cn.norranix.coresdk.router.navParams

class RentOutKeeperConfirmFragment : BaseFragment() {

    /**
     * Assigned in createContentView, which must run before onViewCreated reads it.
     */
    private lateinit var binding: ApplyEstimateBinding

    private val rentOutService = RentOutService()

    // 先取导航参数里的管家信息，没有再从RentOutViewModel里取
    val renewalIndex: RenewalIndex? by lazy {
        requireActivity().navParams<RenewalIndex>("renewal_index").value
            ?: requireActivity().viewModels<RentOutViewModel>().value.infoLiveData.data?.guanjia
    }

    /**
     * Non-null and lazy, so the "user_lease" param is first read only when the cancel request
     * runs.
     */
    val lease: LeaseContract by lazy {
        requireActivity().navParams<LeaseContract>("user_lease").value
    }

    // 取消申请接口方法
    val cancelLiveData = ApiLiveData(false) {
        // Sends the cancel request for the room id taken from the lease, so the lease is resolved
        // at request time, not when the fragment is created.
        rentOutService.cancelRentOut(lease.fangjian_id)
    }

    override fun createContentView(
        context: Context,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ApplyEstimateBinding.bind(
            inflater.inflate(R.layout.fragment_rent_out_keeper_confirm, container, false)
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every field is read through a nullable renewalIndex, so a missing value passes null to
        // the text setters.
        binding.titleText.text = renewalIndex?.title
        binding.tipsText.text = renewalIndex?.tips1 + "\n" + renewalIndex?.tips2

        binding.stewardAvatar.loadAvatar(renewalIndex?.touxiang)

        binding.nameText.text = renewalIndex?.xingming

        binding.mobileText.text = renewalIndex?.mobile
        binding.applyContent.text = renewalIndex?.addTime

        binding.estimateContent.text = renewalIndex?.shenqingTime

        binding.callSteward.setOnClickListener(RentOutKeeperPhoneClickListener(this))

        // 点击取消申请
        binding.cancel.setOnClickListener {
            confirm(
                getString(R.string.rentout_cancel_apply_tips),
                null,
                null,
                getString(R.string.back),
                {
                    // Runs in the fragment's lifecycleScope, so the request and any follow-up
                    // dialog are cancelled if the fragment is destroyed first.
                    lifecycleScope.launch {
                        cancelLiveData.requestApi().let {
                            // The result is passed to observers by hand, so views bound to
                            // cancelLiveData also see this call's outcome.
                            cancelLiveData.notifyObserversWithApi(it)

                            // A failed result triggers nothing further here.
                            if (it.success) {
                                this@RentOutKeeperConfirmFragment.showDialog(
                                    getString(R.string.rentout_cancel_success_tips),
                                    null,
                                    null,
                                    {
                                        requireActivity().findNavigator().withData(null)
                                    }
                                )
                            }
                        }
                    }
                },
                null
            )
        }

        // Binds the cancel button to cancelLiveData's request status.
        cancelLiveData.bindStatusLayout(binding.cancel)
    }
}
