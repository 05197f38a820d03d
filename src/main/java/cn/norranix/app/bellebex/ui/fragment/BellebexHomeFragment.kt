/*
 * Builds a home screen with a banner pager and three lists: activities, welfare and exchange. All
 * four are filled from one LiveData in the view model. onViewCreated sizes the banner from the
 * screen width, then attaches adapters and click listeners before observing data. Each emission
 * replaces every list's contents and hides the banner or welfare group when its list is empty. A
 * separate progress value from the view model sets the shadow view's alpha.
 */
package cn.norranix.app.bellebex.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.adapter.choice.BindingViewHolder
import app.adapter.click.HomeHouseAdapter
import app.banner.BannerAdapter
import app.binding.ProductItemBinding
import app.home.listener.ActivityListClickListener
import app.home.listener.HomeScrollListener
import unnamed.BellebexHomeItemClickListener
import app.home.listener.ScoreMallClickListener
import app.home.listener.WelfareListClickListener
import app.bellebex.databinding.BellebexHomeBinding
import cn.norranix.coresdk.utils.screenWidth
import cn.norranix.app.common.entity.HomeList
import cn.norranix.app.common.ui.fragment.common.base.BaseFragment
import cn.norranix.app.bellebex.R
import cn.norranix.app.bellebex.ui.adapter.BellebexAdapter
import cn.norranix.app.bellebex.viewmodel.BellebexHomeViewModel
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import cn.norranix.coresdk.baseui.util.dpToPx
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.baseui.util.setLayoutHeight
import cn.norranix.coresdk.baseui.activity.viewBinding
import cn.norranix.coresdk.router.findNavigator

class BellebexHomeFragment : BaseFragment() {

    /**
     * Binds reflectively through the static bind(View) on the fragment's view. It must first be
     * read after the view exists, and a recreated view is bound anew.
     */
    val binding: BellebexHomeBinding by viewBinding()

    /**
     * The view model is scoped to this fragment, so it outlives view recreation but not the
     * fragment.
     */
    val viewModel: BellebexHomeViewModel by viewModels()

    /**
     * The adapter that binding.vpBanner holds, created on the first read for each view, because
     * the pager only exists once the view is created.
     */
    private val bannerAdapter: BannerAdapter<HomeList> get() =
        binding.vpBanner.adapter as? BannerAdapter<HomeList>
            ?: BannerAdapter<HomeList>(binding.vpBanner, { it.picture }, null, null,
                4.dpToPx().toFloat(), 20000L, 20.dpToPx(), 0x4 or 0x8
            )
    /**
     * Each list has its own adapter. The welfare and exchange subclasses only change how the
     * subtitle is shown.
     */
    val welfareAdapter: HomeHouseAdapter = WelfareAdapter()
    val activityAdapter = HomeHouseAdapter()
    val exchangeAdapter: HomeHouseAdapter = ExchangeAdapter()

    override fun createContentView(
        context: Context,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_bellebex_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title comes from the string resource, set on the toolbar that the base fragment
        // enables.
        enableToolBar().setTitle(getStringRes(R.string.mo_life))

        //高度 = (屏幕宽度 - 两侧边距) / 1.78
        binding.vpBanner.setLayoutHeight(
            ((screenWidth - bannerAdapter.itemMargin * 2) / 1.78f)
                .toInt(),
        )
        // The pager is sized before the indicator attaches. For example, a 1080 px screen with a
        // 60 px itemMargin gives (1080 - 120) / 1.78 ≈ 539 px after toInt truncates.
        binding.iBanner.attachViewPager(binding.vpBanner)
        binding.rvActivity.adapter = activityAdapter
        binding.rvWelfare.adapter = welfareAdapter
        binding.rvMall.adapter = exchangeAdapter

        binding.nsvRoot.setOnScrollChangeListener(HomeScrollListener(this))
        // Tapping a banner opens the goods-detail route, passing the item's url under the "url"
        // key.
        bannerAdapter.itemClickListener = { _, _, item ->
            findNavigator().withPath("bellebex/scoremall/goods/detail")
                .putArg("url", item.url).navigate(null)
        }

        // One listener type serves all three lists, told apart by the number passed: 1 for
        // welfare, 0 for activity, 2 for exchange.
        welfareAdapter.setOnItemClickListener(BellebexHomeItemClickListener(1, this))
        activityAdapter.setOnItemClickListener(BellebexHomeItemClickListener(0, this))
        exchangeAdapter.setOnItemClickListener(BellebexHomeItemClickListener(2, this))

        // Each "see more" view opens its own listener, built with this fragment.
        binding.tvActivitySeemore.setOnClickListener(ActivityListClickListener(this))
        binding.tvWelfareSeemore.setOnClickListener(WelfareListClickListener(this))
        binding.tvMallSeemore.setOnClickListener(ScoreMallClickListener(this))

        // The progress value goes straight into alpha, so it must already lie in the 0 to 1 range.
        viewModel.progress.observe(viewLifecycleOwner) {
            binding.viewShadow.alpha = it
        }

        val homeLiveData = viewModel.bellebexHomeLiveData
        // Links the LiveData to multipleStatusView, which is not declared in this class, before
        // observing its data.
        homeLiveData.bindStatusLayout(multipleStatusView)
        homeLiveData.observeData(viewLifecycleOwner) {
            // setNewData and setList replace contents rather than append. Only the banner and
            // welfare groups react to empty data; the activity and exchange sections stay visible.
            bannerAdapter.setNewData(it.dingbulunbo)
            welfareAdapter.setList(it.hezuofuli)
            activityAdapter.setList(it.jingcaihuodong)
            exchangeAdapter.setList(it.haoliduihuan)
            binding.groupBanner.visibility =
                if (it.dingbulunbo.isNotEmpty()) View.VISIBLE else View.GONE
            binding.groupWelfare.visibility =
                if (it.hezuofuli.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Holds a BellebexAdapter only to call buildPriceText. That adapter is never attached to a
     * RecyclerView, so its refresh task is never posted.
     */
    private class ExchangeAdapter : HomeHouseAdapter() {

        private val adapter = BellebexAdapter()

        override fun bindHouse(
            holder: BindingViewHolder<ProductItemBinding>,
            item: HomeList
        ) {
            super.bindHouse(holder, item)
            // score and money stand in for points and price at base size 12, so numbers show at 12
            // dip and suffixes at 9 dip.
            holder.binding.tvSubTitle.setText(
                adapter.buildPriceText(
                    item.score, item.money, 12
                )
            )
        }
    }

    private class WelfareAdapter : HomeHouseAdapter() {
        override fun bindView(view: View): ProductItemBinding {
            // The subtitle is hidden once, when each item view is bound, so welfare rows never
            // show it.
            return super.bindView(view).apply { tvSubTitle.visibility = View.GONE }
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
