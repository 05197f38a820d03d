package cn.norranix.app.common.ui.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.fragment.app.viewModels
import app.base.main.common.databinding.FragmentHomeBinding
import app.house.adapter.HomeHouseAdapter
import app.banner.BannerAdapter
import app.base.main.common.ui.home.ClearWebLinkClick
import app.base.main.common.ui.home.DeviceWebLinkClick
import app.base.main.common.ui.home.FixWebLinkClick
import app.home.HomeActivityListClick
import app.home.HomeCommutingClick
import app.base.main.common.ui.home.HomeEntiretyTabClick
import app.base.main.common.ui.home.HomeFlatTabClick
import app.home.HomeMapClick
import app.home.HomeMemorabiliaListClick
import app.home.HomeRentListClick
import app.home.HomeSaleListClick
import app.home.HomeScrollListener
import app.home.HomeSearchClick
import app.home.HomeServiceNavClick
import app.base.main.common.ui.home.KeeperWebLinkClick
import app.base.main.common.ui.home.OwnWebLinkClick
import app.base.main.common.ui.home.ServiceWebLinkClick
import app.home.StatusViewPositioner
import app.debounce.ConsumeTouchListener
import app.base.sdk.display.screenWidth
import app.navigator.NavigatorResultRegister
import cn.norranix.app.common.R
import cn.norranix.app.common.const_.CommonRequestUrlConst
import cn.norranix.app.common.entity.HomeList
import cn.norranix.app.common.entity.JingXuan
import cn.norranix.app.common.entity.Shareable
import cn.norranix.app.common.ui.adapter.HomeFeatureHouseAdapter
import cn.norranix.app.common.ui.adapter.HomeBellebexAdapter
import cn.norranix.app.common.ui.adapter.HomeNorranixStoryAdapter
import cn.norranix.app.common.ui.fragment.common.base.BaseFragment
import cn.norranix.app.common.util.navigateToUrl
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.common.viewmodel.HomeViewModel
import cn.norranix.app.house.service.entity.HouseListRouteParams
import cn.norranix.app.house.service.entity.HouseSearch
import cn.norranix.coresdk.baseui.util.dpToPx
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.baseui.util.loadWellBanner
import cn.norranix.coresdk.baseui.util.setLayoutHeight
import cn.norranix.coresdk.router.findNavigator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.HomeItemCallbackListener
import unnamed.HomeItemClickListener

class HomeFragment : BaseFragment() {
    companion object {
        const val defaultPosition = 0
    }

    private val viewModel: HomeViewModel by viewModels()
    private val globalViewModel: GlobalViewModel by AppCompatDelegateImpl.i.f0()
    /**
     * Lazy because it reads binding.vpBanner. The first access, at the banner height below, must
     * come after binding is assigned.
     */
    private val bannerAdapter: BannerAdapter<HomeList> by lazy {
        BannerAdapter<HomeList>(
            binding.vpBanner,
            { it.picture },
            itemMargin = dpToPx(4).toFloat(),
            autoScrollInterval = 20000L,
            pagePadding = dpToPx(20)
        )
    }
    private val featureAdapter: BaseQuickAdapter<JingXuan, BaseViewHolder> by AppCompatDelegateImpl.i.T0(HomeFeatureHouseAdapter)
    private val flatShareAdapter = HomeHouseAdapter()
    private val entiretyShareAdapter = HomeHouseAdapter()
    private val bellebexAdapter = HomeBellebexAdapter()
    private val storyAdapter = HomeNorranixStoryAdapter()
    /**
     * A returned HouseSearch opens the house list, passing on only its transmitData.
     */
    private val houseSearchResultRegister: NavigatorResultRegister<HouseSearch> = AppCompatDelegateImpl.i.V0(this) {
        findNavigator(this)
            .withPath("/house/list")
            .putTransmitData(HouseListRouteParams(transmitData = it.transmitData))
            .navigate(null)
    }

    /**
     * Assigned in createContentView. Touching it before that, including through bannerAdapter,
     * throws.
     */
    private lateinit var binding: FragmentHomeBinding

    override fun createContentView(
        context: Context,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.bind(inflater.inflate(R.layout.fragment_home, container, false))
        binding.tvMonthInfo.text = "${getStringRes(R.string.service_tel)} : 400-0000-000"
        // Posting defers StatusViewPositioner until the content view has been laid out and has
        // real positions.
        binding.msvContent.post(StatusViewPositioner(this))
        binding.nsvRoot.setOnScrollChangeListener(HomeScrollListener(this))
        //bindings
        binding.vpBanner.setLayoutHeight(((screenWidth - bannerAdapter.itemMargin * 2) / 1.78f).toInt())
        // The indicator is attached after the height is fixed, and it follows vpBanner's pages.
        binding.banner.setupWithViewPager(binding.vpBanner)
        binding.rvFlatShare.adapter = flatShareAdapter
        binding.rvEntiretyShare.adapter = entiretyShareAdapter
        binding.rvBellebex.adapter = bellebexAdapter
        binding.rvStory.adapter = storyAdapter
        binding.rvFeature.adapter = featureAdapter
        // Shared by the banner, bellebex and story lists, so every item opens its url with the same
        // share payload.
        val launchUri: (HomeList) -> Unit =
            {
                it.url.navigateToUrl(
                    findNavigator(this),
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
        // The distinct first arguments 0, 1 and 2 separate the callbacks of the different lists.
        flatShareAdapter.listener = HomeItemClickListener(0, this)
        entiretyShareAdapter.listener = HomeItemClickListener(1, this)
        bellebexAdapter.listener = HomeItemCallbackListener(0, this, launchUri)
        storyAdapter.listener = HomeItemCallbackListener(1, this, launchUri)
        featureAdapter.z(HomeItemClickListener(2, this))
        //clicker
        binding.mapImage.setOnClickListener(HomeMapClick(this))
        binding.searchClick.setOnClickListener(HomeSearchClick(this))
        binding.flatClicker.setOnClickListener(HomeRentListClick(this))
        binding.entiretyClicker.setOnClickListener(HomeSaleListClick(this))
        binding.commutingClicker.setOnClickListener(HomeCommutingClick(this))
        binding.ownClicker.setOnClickListener(OwnWebLinkClick)
        binding.flatSeeMore.setOnClickListener(HomeFlatTabClick(this))
        binding.entiretySeeMore.setOnClickListener(HomeEntiretyTabClick(this))
        binding.bellebexSeeMore.setOnClickListener(HomeActivityListClick(this))
        binding.storySeeMore.setOnClickListener(HomeMemorabiliaListClick(this))
        binding.clearClick.setOnClickListener(ClearWebLinkClick)
        binding.fixClick.setOnClickListener(FixWebLinkClick)
        binding.keeperClick.setOnClickListener(KeeperWebLinkClick)
        binding.serviceClick.setOnClickListener(ServiceWebLinkClick)
        binding.deviceClick.setOnClickListener(DeviceWebLinkClick)
        binding.moreClick.setOnClickListener(HomeServiceNavClick)
        // The value goes straight into View.alpha, which expects 0 to 1.
        viewModel.progress.observe(this) {
            binding.viewShadow.alpha = it
        }
        viewModel.homeInfoLiveData.also { liveData ->
            AppCompatDelegateImpl.i.J1(liveData, binding.msvContent, null, 2)
            liveData.observe(this) {
                // touches on the scroll view are swallowed while loading
                binding.nsvRoot.setOnTouchListener(if (it.loading) ConsumeTouchListener else null)
                // When data is null, as while loading or on failure, every list keeps what it
                // showed before.
                it.data?.also { info ->
                    bannerAdapter.setNewData(info.dingbulunbo)
                    featureAdapter.x(info.lanmujingxuan)
                    flatShareAdapter.x(info.hezu)
                    entiretyShareAdapter.x(info.zhengzu)
                    bellebexAdapter.x(info.jingcaihuodong)
                    storyAdapter.x(info.dashiji)
                }
            }
        }
        AppCompatDelegateImpl.i.C0(globalViewModel.festivalLiveData, this)
        { skin ->
            val home = skin.home
            // Packs the skin's accent channels into one ARGB int for the adapters.
            val accentColor = skin.colorAccent.run {
                Color.argb(
                    alpha,
                    red,
                    green,
                    blue
                )
            }
            // A key absent from the skin's home map yields null for that image.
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
            // Changing accentColor alters no rows, so a full rebind is needed to repaint the
            // visible items.
            flatShareAdapter.apply {
                this.accentColor = accentColor
                this.notifyDataSetChanged()
            }
            entiretyShareAdapter.apply {
                this.accentColor = accentColor
                this.notifyDataSetChanged()
            }
        }
        return binding.root
    }

}
