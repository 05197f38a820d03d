/*
 * Builds the home screen: it inflates the layout, wires a banner pager and five recycler lists to
 * their adapters, sets the click handlers, then fills the views from observed LiveData.
 * HomeViewModel.homeInfo supplies the list data and the loading state, and its progress drives the
 * shadow's alpha. GlobalViewModel's festival skin supplies the icon images and an accent color for
 * the two house lists. binding must be assigned before the banner adapter is built, and the banner
 * height needs that adapter. Every observer uses viewLifecycleOwner, so each one stops when the
 * view is destroyed.
 */
package cn.norranix.app.common.ui.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.ServiceHomeBinding
import app.house.adapter.HomeHouseAdapter
import app.banner.BannerAdapter
import app.home.WebLinkBClick
import app.home.WebLinkFClick
import app.home.WebLinkCClick
import app.home.HomeActivityListClick
import app.home.HomeCommutingClick
import app.home.HomeTabKClick
import app.home.HomeTabJClick
import app.home.HomeMapClick
import app.home.HomeMemorabiliaListClick
import app.home.HomeRentListClick
import app.home.HomeSaleListClick
import app.home.HomeScrollListener
import app.home.HomeSearchClick
import app.home.HomeServiceNavClick
import app.home.WebLinkDClick
import app.home.WebLinkAClick
import app.home.WebLinkEClick
import app.home.StatusViewPositioner
import app.debounce.ConsumeTouchListener
import cn.norranix.coresdk.utils.screenWidth
import app.navigator.NavigatorResultRegister
import cn.norranix.app.common.R
import cn.norranix.app.common.const_.CommonRequestUrlConst
import cn.norranix.app.common.entity.HomeList
import cn.norranix.app.common.entity.JingXuan
import cn.norranix.app.common.entity.Shareable
import cn.norranix.app.common.ui.adapter.HomeFeatureHouseAdapterConfig
import cn.norranix.app.common.ui.adapter.HomeBellebexAdapter
import cn.norranix.app.common.ui.adapter.HomeNorranixStoryAdapter
import cn.norranix.app.common.ui.fragment.common.base.BaseFragment
import cn.norranix.app.common.util.navigateToUrl
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.common.viewmodel.HomeViewModel
import cn.norranix.app.common.viewmodel.globalViewModels
import cn.norranix.app.house.service.entity.HouseListRouteParams
import cn.norranix.app.house.service.entity.HouseSearch
import cn.norranix.coresdk.baseui.util.dpToPx
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.baseui.adapter.base.quickAdapter
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import cn.norranix.coresdk.baseui.util.loadWellBanner
import cn.norranix.coresdk.baseui.util.observeValue
import cn.norranix.coresdk.baseui.util.setLayoutHeight
import cn.norranix.coresdk.router.findNavigator
import cn.norranix.coresdk.router.registerForResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.HomeItemCallbackListener
import unnamed.HomeItemClickListener

class HomeFragment : BaseFragment() {
    companion object {
        const val defaultPosition = 0
    }

    val viewModel: HomeViewModel by viewModels()
    private val globalViewModel: GlobalViewModel by globalViewModels()
    /**
     * Built for each content view because it reads binding.vpBanner. It is assigned, at the banner
     * height below, after binding is assigned.
     */
    private lateinit var bannerAdapter: BannerAdapter<HomeList>
    /**
     * Each HomeList is shown by its picture value, and the 4dp value is passed as a Float, unlike
     * the Int 20dp value.
     */
    private fun newBannerAdapter(): BannerAdapter<HomeList> {
        return BannerAdapter<HomeList>(
            binding.vpBanner,
            { it.picture },
            null,
            null,
            4.dpToPx().toFloat(),
            20000L,
            20.dpToPx(),
            0x4 or 0x8
        )
    }
    /**
     * The lazy adapter comes from HomeFeatureHouseAdapterConfig and is cast to the concrete type,
     * so setList and the click listener work with JingXuan items.
     */
    val featureAdapter: BaseQuickAdapter<JingXuan, BaseViewHolder> by quickAdapter(HomeFeatureHouseAdapterConfig) as Lazy<BaseQuickAdapter<JingXuan, BaseViewHolder>>
    /**
     * The two house lists get separate instances so each keeps its own data and accent color; the
     * item click listeners tell them apart by the index 0 or 1.
     */
    val flatShareAdapter = HomeHouseAdapter()
    val entiretyShareAdapter = HomeHouseAdapter()
    val bellebexAdapter = HomeBellebexAdapter()
    val storyAdapter = HomeNorranixStoryAdapter()
    /**
     * When a HouseSearch result arrives, it is wrapped in HouseListRouteParams and the house list
     * route is opened with it.
     */
    val houseSearchLauncher: NavigatorResultRegister<HouseSearch> = registerForResult {
        findNavigator()
            .withPath("/house/list")
            .putTransmitData(HouseListRouteParams(search = it.transmitData))
            .navigate(null)
    }

    lateinit var binding: ServiceHomeBinding

    override fun createContentView(
        context: Context,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the inflated root is returned at the end and left to the
        // caller to attach.
        binding = ServiceHomeBinding.bind(inflater.inflate(R.layout.fragment_home, container, false))
        binding.tvMonthInfo.text = "${getStringRes(R.string.service_tel)} : 400-0000-000"
        // Posting defers StatusViewPositioner until msvContent has been through a layout pass.
        binding.msvContent.post(StatusViewPositioner(this))
        binding.nsvRoot.setOnScrollChangeListener(HomeScrollListener(this))
        //bindings
        bannerAdapter = newBannerAdapter()
        // Height is the screen width less two item margins, divided by 1.78; for example, a width
        // of 1080 and a margin of 40 give (1080 - 80) / 1.78 = 561.8, truncated to 561.
        binding.vpBanner.setLayoutHeight(((screenWidth - bannerAdapter.itemMargin * 2) / 1.78f).toInt())
        // The indicator is attached only after the pager has its adapter and height.
        binding.iBanner.attachViewPager(binding.vpBanner)
        binding.rvFlatShare.adapter = flatShareAdapter
        binding.rvEntiretyShare.adapter = entiretyShareAdapter
        binding.rvBellebex.adapter = bellebexAdapter
        binding.rvStory.adapter = storyAdapter
        binding.rvFeature.adapter = featureAdapter
        // Shared by the banner, bellebex and story lists, so every item opens its url with the same
        // share payload.
        val launchUri: (HomeList) -> Unit =
            {
                navigateToUrl(
                    it.url,
                    findNavigator(),
                    Shareable(
                        it.title,
                        "${CommonRequestUrlConst.imageUrlZipInfix}750${it.picture}",
                        it.id
                    )
                )
            }
        bannerAdapter.itemClickListener = {
            _,_,item->
            launchUri(item)
        }
        bannerAdapter.itemClickListener = { _, _, item ->
            launchUri(item)
        }
        // The index is read per listener type: 0, 1 and 2 here mark the flat, entirety and feature
        // lists, while the callback listeners below reuse 0 and 1 for bellebex and story.
        flatShareAdapter.setOnItemClickListener(HomeItemClickListener(0, this))
        entiretyShareAdapter.setOnItemClickListener(HomeItemClickListener(1, this))
        bellebexAdapter.setOnItemClickListener(HomeItemCallbackListener(0, this, launchUri))
        storyAdapter.setOnItemClickListener(HomeItemCallbackListener(1, this, launchUri))
        featureAdapter.setOnItemClickListener(HomeItemClickListener(2, this))
        //clicker
        binding.ivMap.setOnClickListener(HomeMapClick(this))
        binding.clickSearch.setOnClickListener(HomeSearchClick(this))
        binding.clickerFlat.setOnClickListener(HomeRentListClick(this))
        binding.clickerEntirety.setOnClickListener(HomeSaleListClick(this))
        binding.clickerCommuting.setOnClickListener(HomeCommutingClick(this))
        // The WebLink handlers and HomeServiceNavClick are passed as shared objects without a
        // fragment reference, unlike the other handlers, which get this.
        binding.clickerOwn.setOnClickListener(WebLinkAClick)
        binding.tvFlatSeemore.setOnClickListener(HomeTabJClick(this))
        binding.tvEntiretySeemore.setOnClickListener(HomeTabKClick(this))
        binding.tvBellebexSeemore.setOnClickListener(HomeActivityListClick(this))
        binding.tvStorySeemore.setOnClickListener(HomeMemorabiliaListClick(this))
        binding.clickClear.setOnClickListener(WebLinkBClick)
        binding.clickFix.setOnClickListener(WebLinkCClick)
        binding.clickKeeper.setOnClickListener(WebLinkDClick)
        binding.clickService.setOnClickListener(WebLinkEClick)
        binding.clickDevice.setOnClickListener(WebLinkFClick)
        binding.clickMore.setOnClickListener(HomeServiceNavClick)
        // The progress value becomes the shadow view's alpha directly, where 0 is transparent and
        // 1 is opaque.
        viewModel.progress.observe(viewLifecycleOwner) {
            binding.viewShadow.alpha = it
        }
        viewModel.homeInfo.also { liveData ->
            liveData.bindStatusLayout(binding.msvContent)
            // Each emission updates the touch blocking, and only emissions that carry data refill
            // the lists.
            liveData.observe(viewLifecycleOwner) {
                // touches on the scroll view are swallowed while loading
                binding.nsvRoot.setOnTouchListener(if (it.loading) ConsumeTouchListener.INSTANCE else null)
                // An emission with null data, such as one while loading, leaves the lists showing
                // their previous contents.
                it.data?.also { info ->
                    bannerAdapter.setNewData(info.dingbulunbo)
                    featureAdapter.setList(info.lanmujingxuan)
                    flatShareAdapter.setList(info.hezu)
                    entiretyShareAdapter.setList(info.zhengzu)
                    bellebexAdapter.setList(info.jingcaihuodong)
                    storyAdapter.setList(info.dashiji)
                }
            }
        }
        globalViewModel.festivalLiveData.observeValue(viewLifecycleOwner)
        { skin ->
            val home = skin.home
            // The skin's color components are packed into a single ARGB int, each channel in the
            // range 0 to 255.
            val accentColor = skin.colorAccent.run {
                Color.argb(
                    alpha,
                    red,
                    green,
                    blue
                )
            }
            // Each icon is looked up in skin.home by a fixed key; a missing key passes null to
            // loadWellBanner.
            binding.ivFlat.loadWellBanner(home["heZu"])
            binding.ivEntirety.loadWellBanner(home["zhengZu"])
            binding.ivCommuting.loadWellBanner(home["tongQinZhaoFang"])
            binding.ivOwn.loadWellBanner(home["fangDongJiaMeng"])
            binding.ivClear.loadWellBanner(home["baoJie"])
            binding.ivFix.loadWellBanner(home["weiXiu"])
            binding.ivKeeper.loadWellBanner(
                home["guanJia"]
            )
            binding.ivService.loadWellBanner(
                home["keFu"]
            )
            binding.ivDevice.loadWellBanner(home["sheBei"])
            binding.ivMore.loadWellBanner(home["gengDuo"])
            // Changing accentColor alters no items, so notifyDataSetChanged is needed to rebind
            // the visible rows with the new color.
            flatShareAdapter.apply {
                this.accentColor = accentColor
                this.notifyDataSetChanged()
            }
            entiretyShareAdapter.apply {
                this.accentColor = accentColor
                this.notifyDataSetChanged()
            }
        }
        // The returned root is the same view that binding holds, so later observers keep updating
        // views on screen.
        return binding.root
    }

}
