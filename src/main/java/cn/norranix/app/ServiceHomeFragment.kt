/*
 * Builds the tenant service home screen: a banner pager, a rotating bill-tips pager and a grid of
 * entry icons that open bill, repair, cleaning, web and listener-driven flows. onViewCreated wires
 * the views, then three LiveData observers supply content. Service index updates refill the banner
 * and request reminders again, and the reminder result is filtered and restarts the rotation loop.
 * Festival data swaps icon images. The rotation coroutine is kept in remindJob, so each new
 * reminder list cancels the old loop before starting another.
 */
package cn.norranix.app

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.house.ui.listener.AmmeterClickListener
import base.core.app.BillTipsItemClickListener
import app.house.ui.listener.ChangeRentClickListener
import app.house.ui.listener.ComplaintClickListener
import app.house.ui.listener.DoorLockClickListener
import app.house.ui.listener.RenewalClickListener
import app.house.ui.listener.RentOutClickListener
import app.house.ui.listener.OpenWebClickListener
import app.house.ui.listener.RemindClickListener
import app.house.ui.listener.SubletClickListener
import app.house.ui.listener.WifiClickListener
import app.banner.BannerAdapter
import app.service.binding.ServiceHomeBinding
import app.repair.adapter.BillTipsAdapter
import cn.norranix.coresdk.baseui.activity.viewBinding
import cn.norranix.coresdk.utils.screenWidth
import cn.norranix.app.common.const_.CommonWebUrlConst
import cn.norranix.app.common.entity.ServiceAd
import cn.norranix.app.common.ui.fragment.common.base.BaseFragment
import cn.norranix.app.common.util.checkServiceTips
import cn.norranix.app.common.util.doSomethingAfterCheckUser
import cn.norranix.app.common.util.handleSkinImageUrl
import cn.norranix.app.common.util.navigateToUrl
import cn.norranix.app.common.util.selectLeaseContract
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.common.viewmodel.globalViewModels
import cn.norranix.app.service.R
import cn.norranix.app.service.entity.ServiceRemind
import cn.norranix.app.service.viewmodel.ServiceViewModel
import cn.norranix.coresdk.baseui.entity.WebEntity
import cn.norranix.coresdk.baseui.util.dpToPx
import cn.norranix.coresdk.baseui.util.launchInScope
import cn.norranix.coresdk.baseui.util.observeValue
import cn.norranix.coresdk.baseui.util.setLayoutHeight
import cn.norranix.coresdk.baseui.util.withMainContext
import cn.norranix.coresdk.router.findNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ServiceHomeFragment : BaseFragment() {

    /**
     * Inflates without attaching to the container, leaving attachment to the fragment machinery.
     */
    override fun createContentView(
        context: Context,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_service_home, container, false)
    }

    /**
     * Resolved through a delegate, so it is only read from onViewCreated onward, once the view
     * exists.
     */
    private val binding: ServiceHomeBinding by viewBinding()

    private val globalViewModel: GlobalViewModel by globalViewModels()
    private val serviceViewModel: ServiceViewModel by viewModels()

    private val billTipsAdapter = BillTipsAdapter()
    /**
     * Lazy because it needs binding.vpBanner, which exists only after the view is created; its
     * first access is the height calculation in onViewCreated.
     */
    private val bannerAdapter: BannerAdapter<ServiceAd> by lazy {
        BannerAdapter<ServiceAd>(
            binding.vpBanner,
            { it.image },
            null,
            null,
            4.dpToPx().toFloat(),
            20000L,
            20.dpToPx(),
            0x4 or 0x8
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableToolBar().setTitle(getString(R.string.tenant_service))
        // Sizes the banner from the screen width minus the margin on both sides, divided by 1.78.
        // For example, a width of 1080 with itemMargin 60 gives 960 / 1.78 ≈ 539.3, truncated to
        // 539.
        binding.vpBanner.run { setLayoutHeight(((screenWidth - bannerAdapter.itemMargin * 2) / 1.78f).toInt()) }
        binding.iBanner.attachViewPager(binding.vpBanner)
        binding.yvpBillTips.adapter = billTipsAdapter

        // Only the clicked item is used; its url is handed to navigateToUrl.
        bannerAdapter.itemClickListener = { _, _, item ->
            navigateToUrl(item.url)
        }
        billTipsAdapter.setOnItemClickListener(BillTipsItemClickListener(this))
        binding.clickerBillTips.setOnClickListener(RemindClickListener(this))
        binding.ivBill.setOnClickListener {
            // Navigation runs only inside the callback passed to checkServiceTips, keyed by the
            // string given here.
            checkServiceTips(requireActivity(), "zhangdan") {
                findNavigator().withPath("lease/bill/list").navigate(null)
            }
        }
        binding.ivFix.setOnClickListener {
            checkServiceTips(requireActivity(), "weixiu") {
                findNavigator().withPath("service/repair").navigate(null)
            }
        }
        binding.ivClear.setOnClickListener {
            checkServiceTips(requireActivity(), "baojie") {
                findNavigator().withPath("service/clean").navigate(null)
            }
        }
        // Nests three guarded steps: the service tips check, then the user check, then lease
        // contract selection. The contract picked in the last step supplies bianhao for the web
        // URL.
        binding.ivKeeper.setOnClickListener {
            checkServiceTips(requireActivity(), "guanjia") {
                doSomethingAfterCheckUser {
                    selectLeaseContract(requireActivity()) {
                        val navigator = findNavigator().withPath("/web")
                        // appendQueryParameter encodes the value, so any special characters in
                        // bianhao reach the web page escaped.
                        val url = Uri.parse(CommonWebUrlConst.myShenghuoGuanjia).buildUpon()
                            .appendQueryParameter(
                                "fangjian_bianhao",
                                it.bianhao
                            ).toString()
                        // The WebEntity travels to the /web route under the
                        // "activity_transmit_data" argument key.
                        navigator.putArg("activity_transmit_data", WebEntity(url)).navigate(null)
                    }
                }

            }

        }
        // Each of these listeners receives the fragment itself and handles its click outside this
        // class.
        binding.ivRentOut.setOnClickListener(RentOutClickListener(this))
        binding.ivRelet.setOnClickListener(RenewalClickListener(this))
        binding.ivChangeRent.setOnClickListener(ChangeRentClickListener(this))
        binding.ivSublet.setOnClickListener(SubletClickListener(this))
        binding.ivDoorLock.setOnClickListener(DoorLockClickListener(this))
        binding.ivAmmeter.setOnClickListener(AmmeterClickListener(this))

        binding.ivWifi.setOnClickListener(WifiClickListener(this))

        binding.ivConsulting.setOnClickListener(OpenWebClickListener(this))
        binding.ivComplaint.setOnClickListener(ComplaintClickListener(this))

        serviceViewModel.remindList.observe(viewLifecycleOwner) {
            // While loading, nothing changes, so the current tips and any running loop are left as
            // they are.
            if (it.loading) {
                return@observe
            }
            // keep reminders that carry a bill or a renewal with status 0
            val remindList = if (it.success) {
                // A successful response with null data also yields null here, which hides the tips
                // group just like a failure does.
                it.data?.filter { remind ->
                    val renewal = remind.xuzu
                    remind.bill != null || (renewal != null && renewal.status == 0)
                }
            } else null
            // Stops the previous rotation loop so each new reminder list gets only one loop. Only
            // the loop's own job is cancelled, so other coroutines in lifecycleScope keep running.
            remindJob?.cancel()
            if (!remindList.isNullOrEmpty()) {
                binding.groupBillTips.visibility = View.VISIBLE
                billTipsAdapter.setNewData(remindList.toMutableList())
                // Starts a new loop that advances every 2000 ms over the filtered list, not the
                // raw response.
                loopRemind(2000, remindList)
            } else {
                binding.groupBillTips.visibility = View.GONE
            }
        }
        // The banner hides itself when lunbo is empty and shows again on the next non-empty
        // update.
        globalViewModel.serviceIndexLiveData.observeData(viewLifecycleOwner) {
            lifecycleScope.launchInScope {
                // Each service index update also asks the API for reminders again.
                serviceViewModel.remindList.notifyObserversWithRequestApi()
            }
            bannerAdapter.setNewData(it.lunbo)
            binding.vpBanner.visibility = if (it.lunbo.isEmpty()) View.GONE else View.VISIBLE
        }
        // Only these eight entry icons receive festival images; door lock, ammeter, Wi-Fi,
        // consulting and complaint keep their default images.
        globalViewModel.festivalLiveData.observeValue(viewLifecycleOwner) {
            val service = it.service
            handleSkinImageUrl(service, "zhangDan", binding.ivBill)
            handleSkinImageUrl(service, "weiXiu", binding.ivFix)
            handleSkinImageUrl(service, "baoJie", binding.ivClear)
            handleSkinImageUrl(service, "guanJia", binding.ivKeeper)
            handleSkinImageUrl(service, "tuiZu", binding.ivRentOut)
            handleSkinImageUrl(service, "xuZu", binding.ivRelet)
            handleSkinImageUrl(service, "huanZu", binding.ivChangeRent)
            handleSkinImageUrl(service, "zhuanZu", binding.ivSublet)
        }
    }

    /**
     * Adds the IO dispatcher to lifecycleScope's context, so the loop runs off the main thread
     * while still being cancelled along with that scope.
     */
    private val remindCoroutineContext: CoroutineContext by lazy {
        lifecycleScope.coroutineContext + Dispatchers.IO
    }

    /**
     * Holds the one active rotation loop, or null before the first reminder list arrives.
     */
    private var remindJob: Job? = null

    // moves the bill tips pager to the next reminder every delayTime ms, wrapping to the first
    private fun loopRemind(delayTime: Long, remindData: List<ServiceRemind>) {
        // The first move happens only after one full delay, so the first tip stays visible for
        // delayTime.
        remindJob = lifecycleScope.launch(remindCoroutineContext) {
            delay(delayTime)
            while (true) {
                var nextPosition = binding.yvpBillTips.currentItem + 1
                // Wraps past the end: with 3 reminders and currentItem 2, nextPosition becomes 3,
                // which exceeds 2, so it resets to 0.
                if (nextPosition > remindData.size - 1) {
                    nextPosition = 0
                }
                // The pager is changed on the main context because the loop itself runs on the IO
                // dispatcher.
                withMainContext {
                    binding.yvpBillTips.setCurrentItem(nextPosition, true)
                }
                delay(delayTime)
            }
        }
    }

}
