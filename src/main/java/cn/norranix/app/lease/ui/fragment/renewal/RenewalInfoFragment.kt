package cn.norranix.app.lease.ui.fragment.renewal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.lifecycle.lifecycleScope
import client.modules.app.lease.databinding.FragmentRenewalInfoBinding
import cn.norranix.app.common.ui.fragment.common.base.BaseFragment
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.lease.R
import cn.norranix.app.lease.viewmodel.RenewalViewModel
import cn.norranix.coresdk.router.findActivityNavigator
import cn.norranix.coresdk.router.findNavigator

/**
 * 续租合同信息页
 */
class RenewalInfoFragment : BaseFragment() {
    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * Set in onCreateView, so it is only valid after that has run.
     */
    private lateinit var binding: FragmentRenewalInfoBinding

    /**
     * 续租 ViewModel，取自宿主 Activity
     */
    private val renewalViewModel: RenewalViewModel by lazy { requireActivity().viewModels<RenewalViewModel>().value }
    private val globalViewModel: GlobalViewModel by AppCompatDelegateImpl.i.f0()

    /**
     * 创建续租合同布局
     */
    override fun onCreateView(
        context: Context,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment manager attaches the returned root
        // itself.
        binding = FragmentRenewalInfoBinding.bind(inflater.inflate(R.layout.fragment_renewal_info, container, false))

        binding.tvApply.setOnClickListener {
            AppCompatDelegateImpl.i.n0(lifecycleScope) {
                /**
                 * 创建续租订单
                 */
                val api = renewalViewModel.applyLiveData.requestApi().also {
                    // Published before the success check so observers of applyLiveData also
                    // receive a failed result.
                    renewalViewModel.applyLiveData.notifyObserversWithApi(it)
                    // On failure this stops here: the index is not updated and no navigation
                    // happens.
                    if (!it.success) return@n0
                    // The apply response carries the renewal index, which is why the same result
                    // also goes to indexLiveData and its data is passed on as "renewal_index".
                    renewalViewModel.indexLiveData.notifyObserversWithApi(it)
                    globalViewModel.serviceIndexLiveData.notifyObserversWithRequestApi()
                }

                /**
                 * 跳转续租状态
                 */
                findNavigator(this@RenewalInfoFragment)
                    .withPath("lease/renewal/keeper")
                    .putArg("user_lease", renewalViewModel.leaseContract)
                    .putArg("renewal_index", api.data)
                    .navigate(null)
                findActivityNavigator(requireActivity()).withData(null)
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout starts in the no-network state; the info observer below switches it to the
        // custom content once data is delivered.
        mMultipleStatusLayout?.showNoNetwork()
        renewalViewModel.infoLiveData.also {
            AppCompatDelegateImpl.i.J1(it, mMultipleStatusLayout)
            it.observeData(this) {
                mMultipleStatusLayout?.showCustom()
                AppCompatDelegateImpl.i.r0(binding.ivImg, it.picture)
                binding.tvInfoTitle.text = it.title
                binding.tvReletFee.text = it.zujin
                binding.tvManagerFee.text = it.fuwufei
                binding.tvReletDate.text = it.ruzhu_startdate
            }
        }

        AppCompatDelegateImpl.i.J1(renewalViewModel.applyLiveData, binding.tvApply)
    }
}
