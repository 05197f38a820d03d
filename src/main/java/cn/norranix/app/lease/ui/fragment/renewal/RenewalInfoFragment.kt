/*
 * Shows the renewal contract details held by the activity-scoped RenewalViewModel and submits the
 * renewal application. onViewCreated binds infoLiveData to the status layout and fills the views
 * when its data arrives, while the apply button's status follows applyLiveData. A tap requests
 * applyLiveData's API. Only on success does it copy that result into indexLiveData, trigger the
 * global service index, open the renewal keeper page with the lease contract and returned data,
 * and then clear the activity navigator's data.
 */
package cn.norranix.app.lease.ui.fragment.renewal

import cn.norranix.coresdk.baseui.util.loadImage
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.lease.databinding.ReletInfoBinding
import cn.norranix.app.common.ui.fragment.common.base.BaseFragment
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.common.viewmodel.globalViewModels
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import kotlinx.coroutines.launch
import cn.norranix.app.lease.R
import cn.norranix.app.lease.viewmodel.RenewalViewModel
import cn.norranix.coresdk.router.findNavigator

/**
 * 续租合同信息页
 */
class RenewalInfoFragment : BaseFragment() {
    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * Set in createContentView, which must run before onViewCreated reads it.
     */
    private lateinit var binding: ReletInfoBinding

    /**
     * 续租 ViewModel，取自宿主 Activity
     */
    private val renewalViewModel: RenewalViewModel by lazy { requireActivity().viewModels<RenewalViewModel>().value }
    private val globalViewModel: GlobalViewModel by globalViewModels()

    /**
     * 创建续租合同布局
     */
    override fun createContentView(
        context: Context,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ReletInfoBinding.bind(inflater.inflate(R.layout.fragment_renewal_info, container, false))

        binding.apply.setOnClickListener {
            // Runs in the fragment's lifecycleScope, so the request is cancelled if the fragment
            // is destroyed.
            lifecycleScope.launch {
                /**
                 * 创建续租订单
                 */
                val api = renewalViewModel.applyLiveData.requestApi().also {
                    renewalViewModel.applyLiveData.notifyObserversWithApi(it)
                    // Observers of applyLiveData have already received the failed result, so
                    // returning here only skips the index update and the navigation.
                    if (!it.success) return@launch
                    // Pushing the same result into indexLiveData gives the keeper page a fallback
                    // when its renewal_index argument is null.
                    renewalViewModel.indexLiveData.notifyObserversWithApi(it)
                    globalViewModel.serviceIndexLiveData.notifyObserversWithRequestApi()
                }

                /**
                 * 跳转续租状态
                 */
                this@RenewalInfoFragment.findNavigator()
                    .withPath("lease/renewal/keeper")
                    .putArg("user_lease", renewalViewModel.leaseContract)
                    .putArg("renewal_index", api.data)
                    .navigate(null)
                requireActivity().findNavigator().withData(null)
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts in the no-network state. showCustom below switches to the content once data is
        // observed.
        multipleStatusView?.showNoNetwork()
        renewalViewModel.infoLiveData.also {
            it.bindStatusLayout(multipleStatusView)
            it.observeData(this) {
                multipleStatusView?.showCustom()
                binding.image.loadImage(it.picture)
                binding.infoTitle.text = it.title
                binding.reletFee.text = it.zujin
                binding.managerFee.text = it.fuwufei
                binding.reletDate.text = it.ruzhu_startdate
            }
        }

        renewalViewModel.applyLiveData.bindStatusLayout(binding.apply)
    }
}
