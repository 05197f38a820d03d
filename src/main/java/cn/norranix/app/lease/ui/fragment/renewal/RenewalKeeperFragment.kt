/*
 * Shows the outcome of a renewal request: the status title, two tip lines, and the keeper's
 * avatar, name and mobile. The RenewalIndex comes from the renewal_index navigation argument,
 * falling back to the indexLiveData of the activity-scoped RenewalViewModel. It may still be null,
 * so every read of it is null-safe. The status code picks the icon, the title colour and whether
 * relaunch is shown. Phone and relaunch taps go to listener classes that receive this fragment.
 */
package cn.norranix.app.lease.ui.fragment.renewal

import cn.norranix.app.common.util.loadAvatar
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.lease.databinding.RelaunchBinding
import app.lease.ui.listener.renewal.RenewalContractClickListener
import app.lease.ui.listener.renewal.RenewalKeeperPhoneClickListener
import cn.norranix.app.common.entity.LeaseContract
import cn.norranix.app.common.ui.fragment.common.base.BaseFragment
import cn.norranix.app.lease.R
import cn.norranix.app.lease.service.entity.RenewalIndex
import cn.norranix.app.lease.viewmodel.RenewalViewModel
import cn.norranix.coresdk.router.navParams

/**
 * 续租中或者续租失败
 */
class RenewalKeeperFragment : BaseFragment() {
    /**
     * Held as a Lazy rather than a delegated property, so the lease is read from the navigation
     * arguments only when value is first accessed.
     */
    val leaseLazy = lazy { requireActivity().navParams<LeaseContract>("user_lease").value }
    val renewalIndex by lazy {
        requireActivity().navParams<RenewalIndex?>("renewal_index").value
            ?: requireActivity().viewModels<RenewalViewModel>().value.indexLiveData.data
    }

    private lateinit var binding: RelaunchBinding

    override fun createContentView(
        context: Context,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RelaunchBinding.bind(inflater.inflate(R.layout.fragment_renewal_keeper, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.statusText.text = renewalIndex?.title
        // A null index or tip appears as the text null, since string templates print null that
        // way.
        binding.descText.text = "${renewalIndex?.tips1}\n${renewalIndex?.tips2}"
        binding.ivIcon.loadAvatar(renewalIndex?.guanjia_touxiang)
        binding.nameText.text = renewalIndex?.guanjia_name
        binding.mobileText.text = renewalIndex?.guanjia_mobile
        // Only codes 1, 3 and 4 are styled, and only 3 shows relaunch. Any other code, or a null
        // index, leaves the layout's default icon, colour and visibility.
        when (renewalIndex?.status) {
            1 -> {
                binding.ivStatus.setImageResource(R.drawable.ic_state_ok)
                binding.statusText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
                binding.relaunch.visibility = View.INVISIBLE
            }
            3 -> {
                binding.ivStatus.setImageResource(R.drawable.ic_state_error)
                binding.statusText.setTextColor(Color.parseColor("#FFFF4E5B"))
                binding.relaunch.visibility = View.VISIBLE
            }
            4 -> {
                binding.ivStatus.setImageResource(R.drawable.ic_state_error)
                binding.statusText.setTextColor(Color.parseColor("#FFFF4E5B"))
                binding.relaunch.visibility = View.INVISIBLE
            }
        }

        binding.ivMobile.setOnClickListener(RenewalKeeperPhoneClickListener(this))
        binding.relaunch.setOnClickListener(RenewalContractClickListener(this))
    }
}
