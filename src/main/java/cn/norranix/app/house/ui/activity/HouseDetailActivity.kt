/*
 * Shows the detail screen for one house listing: onCreate binds the layout, attaches adapters and
 * click handlers, and then fills every section each time the view model's houseInfo delivers data.
 * ScrollBehavior is attached to nsvRoot. It lays the scrolling content just below the clTop
 * header. During vertical nested scrolls it slides that content up over the header, fades the
 * toolbar in with the primary colour, and swaps the large title and price for the scaled clTitle
 * block pinned under the toolbar. The behavior also sets toolbarTransparent, and the observer of
 * that flag rebuilds the toolbar's back and share items with icons that suit the background. The
 * map view receives the activity's resume, pause and destroy calls. binding may only be read after
 * setContentView.
 */
package cn.norranix.app.house.ui.activity

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import cn.norranix.app.common.entity.NameValue
import cn.norranix.app.common.service.GiveScoreService
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.ui.dialog.ShareDialog
import app.common.click.ShareExtraMenu
import cn.norranix.app.common.util.doSomethingAfterCheckUser
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.house.R
import app.house.binding.ActivityHouseDetailBinding
import app.house.click.FestivalSkinObserver
import app.house.click.HouseDescClickListener
import app.house.click.HouseDetailCallKeeperAltClick
import app.house.click.HouseDetailCallKeeperClick
import app.house.click.HouseDetailChatClick
import app.house.click.HouseDetailCommunityClick
import app.house.click.HouseDetailKeeperChatClick
import app.house.click.HouseDetailMapClickListener
import app.house.click.HouseDetailPageChangeListener
import app.house.click.HouseDetailPayTypeClick
import app.house.click.HouseDetailReserveClick
import cn.norranix.app.common.viewmodel.globalViewModels
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import cn.norranix.app.common.util.loadAvatar
import kotlinx.coroutines.launch
import cn.norranix.app.house.service.HouseService
import cn.norranix.app.house.service.entity.TrafficRoutesRouteParams
import app.house.adapter2.CommunityAroundAdapter
import app.house.adapter2.HouseRoomAdapter
import app.house.adapter2.DetailConfigAdapter
import app.house.adapter2.DetailImageAdapter
import app.house.adapter2.DetailServiceAdapter
import app.house.adapter2.HouseDetailPreviewAdapter
import app.house.adapter2.HouseTagAdapter
import cn.norranix.app.house.ui.widget.HouseDetailTabIndicator
import cn.norranix.app.house.viewmodel.HouseDetailViewModel
import app.ui.drawable2.RoundRectDrawable
import app.ui.tab.ItemSource
import app.ui.tab.TextStyle
import cn.norranix.coresdk.baseui.util.dpToPx
import cn.norranix.coresdk.baseui.util.getColor as getColorRes
import cn.norranix.coresdk.baseui.util.getStatusBarHeight
import cn.norranix.coresdk.baseui.util.getStringRes
import androidx.core.view.isVisible
import cn.norranix.coresdk.baseui.util.loadBitmap
import cn.norranix.coresdk.router.findNavigator
import app.seekbar.CenteredImageSpan
import app.nav.ReflectUtils
import cn.norranix.coresdk.widgets.FlowLayoutManager
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import kotlin.math.max
import kotlin.math.min
import unnamed.HouseDetailItemClickListener

/**
 * The adapters and services are created with the activity, but the views, the map and the
 * observers are set up only in onCreate, so nothing that reads binding or baiduMap can run before
 * it.
 */
class HouseDetailActivity : BaseActivity() {
    /**
     * This is an inner class so it can read the activity's binding and viewModel. It keeps the
     * child's translationY between minus the height of clTop (header fully covered) and 0 (at
     * rest).
     */
    inner class ScrollBehavior : CoordinatorLayout.Behavior<View>() {
        /**
         * The primary colour is split into its red, green and blue parts once, so each scroll step
         * only has to supply a new alpha for the toolbar background.
         */
        val colors = getColorRes(R.color.colorPrimary).run {
            listOf(Color.red(this), Color.green(this), Color.blue(this))
        }

        /**
         * Places the child directly under clTop using clTop's measured height, and keeps
         * msvContent's top margin equal to that height. Returning true tells CoordinatorLayout
         * that this child is laid out, so the default layout for it is skipped.
         */
        override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
            //设置视图布局，这里将其放到clTop下面
            val clTop = this@HouseDetailActivity.binding.clTop
            val topHeight = clTop.measuredHeight

            //layout 是相对于 父view的坐标，所以需要指定left top right bottom
            child.layout(0, topHeight, child.measuredWidth, topHeight + child.measuredHeight)
            val msvContent = binding.msvContent
            val layoutParams = msvContent.layoutParams as ViewGroup.MarginLayoutParams
            // Assigning layoutParams requests another layout. Doing it only when the margin
            // actually differs stops every layout pass from starting a new one.
            if (layoutParams.topMargin != topHeight) {
                layoutParams.topMargin = topHeight
                this@HouseDetailActivity.binding.msvContent.layoutParams = layoutParams
            }
            return true
        }

        /**
         * Takes the scroll before the scrolling child does. The return value is written into
         * consumed[1]: the full dy while the content is moving over the header, or 0 once a limit
         * is reached or the content must scroll itself. Example: clTop is 600px tall, translation
         * is -100 and dy is 50, so translation becomes -150 and all 50px are consumed.
         */
        override fun onNestedPreScroll(
            coordinatorLayout: CoordinatorLayout,
            child: View,
            target: View,
            dx: Int,
            dy: Int,
            consumed: IntArray,
            type: Int
        ) {
            // True only when the house status is 1, the same status for which the data observer
            // shows the rented text. In that case the price prefix and suffix stay hidden whenever
            // the price is re-shown here.
            val isStop = this@HouseDetailActivity.viewModel.houseInfo.data?.status?.let { it == 1 } ?: false
            val clTopHeight = this@HouseDetailActivity.binding.clTop.height.toFloat()
            var dy = dy
            var newTranslationY = child.translationY - dy
            // Scrolling up. The content moves over the header until the translation reaches
            // -clTopHeight. Past that point dy is set to 0, so the child scrolls its own content
            // instead.
            if (dy > 0) {
                if (newTranslationY <= -clTopHeight) {
                    newTranslationY = -clTopHeight
                    dy = 0
                }
            } else {
                // canScrollVertically(-1) is false when the content is already at its own top.
                // Only then does a downward drag pull the content back down to translation 0.
                if (!child.canScrollVertically(-1)) {
                    // 已滑到顶部
                    if (newTranslationY >= 0) {
                        newTranslationY = 0f
                        dy = 0
                    }
                } else {
                    // Adding dy back cancels the change, so the translation stays as it is and
                    // nothing is consumed. The content scrolls back to its top before the header
                    // is uncovered.
                    newTranslationY += dy
                    dy = 0
                }
            }
            // The part of the header still exposed: clTopHeight plus the translation. It runs from
            // clTopHeight at rest down to 0 when the header is fully covered.
            val currTransValue = newTranslationY + clTopHeight
            // Scale is 0 while the exposed part is at least the toolbar height plus its status-bar
            // padding, and grows to 1 when the header is covered. Example: finalHeight 150 and
            // padding 60 give 210; with 105px exposed, scale is 0.5.
            val scale = min(
                1f,
                max(
                    0f,
                    1 - currTransValue / (this@HouseDetailActivity.binding.toolbar.finalHeight + this@HouseDetailActivity.binding.toolbar.paddingTop)
                )
            )
            if (currTransValue <= this@HouseDetailActivity.binding.toolbar.finalHeight + this@HouseDetailActivity.binding.toolbar.paddingTop) {
                if (this@HouseDetailActivity.binding.tvTitle.isShown) {
                    this@HouseDetailActivity.binding.tvTitle.visibility = View.INVISIBLE
                    if (this@HouseDetailActivity.binding.tvTitle.lineCount == 1) {
                        this@HouseDetailActivity.binding.tvPriceStart.visibility = View.INVISIBLE
                        this@HouseDetailActivity.binding.tvPrice.visibility = View.INVISIBLE
                        this@HouseDetailActivity.binding.tvPriceEnd.visibility = View.INVISIBLE
                    } else {
                        this@HouseDetailActivity.binding.tvPriceStart.visibility =
                            if (isStop) View.INVISIBLE else View.VISIBLE
                        this@HouseDetailActivity.binding.tvPrice.visibility = View.VISIBLE
                        this@HouseDetailActivity.binding.tvPriceEnd.visibility =
                            if (isStop) View.GONE else View.VISIBLE
                    }
                }
                // Runs only when clTitle is not yet visible. Its price copy gets the visibility
                // that mirrors the choice made for the in-page price.
                if (!this@HouseDetailActivity.binding.clTitle.isVisible) {
                    if (this@HouseDetailActivity.binding.tvTitle.lineCount == 1) {
                        this@HouseDetailActivity.binding.tvPriceStartAnimator.visibility =
                            if (isStop) View.INVISIBLE else View.VISIBLE
                        this@HouseDetailActivity.binding.tvPriceAnimator.visibility = View.VISIBLE
                        this@HouseDetailActivity.binding.tvPriceEndAnimator.visibility =
                            if (isStop) View.GONE else View.VISIBLE
                    } else {
                        this@HouseDetailActivity.binding.tvPriceStartAnimator.visibility = View.GONE
                        this@HouseDetailActivity.binding.tvPriceAnimator.visibility = View.GONE
                        this@HouseDetailActivity.binding.tvPriceEndAnimator.visibility = View.GONE
                    }
                    this@HouseDetailActivity.binding.clTitle.visibility = View.VISIBLE
                }
                this@HouseDetailActivity.binding.clTitle.apply {
                    // At scale 0 the block keeps full size. At scale 1 it shrinks to about the
                    // toolbar height plus 10dp. Example: height 300, finalHeight 150 and 10dp = 30
                    // give 1 - 120/300 = 0.6.
                    scaleY = 1 - (this@HouseDetailActivity.binding.clTitle.height - this@HouseDetailActivity.binding.toolbar.finalHeight - 10.dpToPx()) * scale / this@HouseDetailActivity.binding.clTitle.height
                    scaleX = this@HouseDetailActivity.binding.clTitle.scaleY
                    // margin is negative by the amount the exposed header falls short of the
                    // toolbar area. translationY follows it, is held at no less than -finalHeight
                    // and is lifted a further 5dp. translationX moves the block right by up to
                    // 35dp at scale 1.
                    val margin = currTransValue - (this@HouseDetailActivity.binding.toolbar.finalHeight + this@HouseDetailActivity.binding.toolbar.paddingTop)
                    translationY = (if (margin < -this@HouseDetailActivity.binding.toolbar.finalHeight) -this@HouseDetailActivity.binding.toolbar.finalHeight.toFloat() else margin) - 5.dpToPx()
                    translationX = scale * 35.dpToPx()
                }
            } else {
                // The header is exposed beyond the toolbar area, so the in-page title and price
                // are restored and clTitle is hidden.
                if (!this@HouseDetailActivity.binding.tvTitle.isVisible) {
                    this@HouseDetailActivity.binding.tvTitle.visibility = View.VISIBLE
                    this@HouseDetailActivity.binding.tvPriceStart.visibility =
                        if (isStop) View.INVISIBLE else View.VISIBLE
                    this@HouseDetailActivity.binding.tvPrice.visibility = View.VISIBLE
                    this@HouseDetailActivity.binding.tvPriceEnd.visibility =
                        if (isStop) View.GONE else View.VISIBLE
                }
                if (this@HouseDetailActivity.binding.clTitle.isShown) {
                    this@HouseDetailActivity.binding.clTitle.visibility = View.INVISIBLE
                }
            }

            // Toolbar alpha grows with how far the header is covered. Example: clTop 600 at
            // translation -300 gives 127, and a fully covered header gives 255.
            val opacityFilterValue = (-newTranslationY / clTopHeight * 255).toInt()
            this@HouseDetailActivity.binding.toolbar.setBackgroundColor(
                Color.argb(
                    opacityFilterValue,
                    colors[0],
                    colors[1],
                    colors[2]
                )
            )
            // The toolbar counts as transparent while alpha is below 200, which is about 470px of
            // a 600px header. Setting the value makes the observer in onCreate rebuild the toolbar
            // icons.
            this@HouseDetailActivity.viewModel.toolbarTransparent.value = opacityFilterValue < 200
            child.translationY = newTranslationY
            // The header moves at 1/3.5 of the content's speed. Example: content at -350 puts the
            // header at -100.
            this@HouseDetailActivity.binding.clTop.translationY = newTranslationY / 3.5f
            consumed[1] = dy
        }

        override fun onStartNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            child: View,
            directTargetChild: View,
            target: View,
            axes: Int,
            type: Int
        ): Boolean {
            // Only a purely vertical nested scroll is accepted. Because the check uses equality, a
            // start that reports both axes is declined.
            return axes == ViewCompat.SCROLL_AXIS_VERTICAL
        }
    }

    companion object {
        @JvmStatic
        fun navigateToTrafficRoutes(activity: HouseDetailActivity) {
            val houseInfo = activity.viewModel.houseInfo.data ?: return
            val end_lat = houseInfo.lat ?: return
            val end_lng = houseInfo.lng ?: return
            activity.findNavigator()
                .withPath("/house/commuting/traffice/routes")
                .putTransmitData(
                    TrafficRoutesRouteParams(
                        end_lat.toDouble(),
                        end_lng.toDouble(),
                            houseInfo.dizhi)
                )
                .navigate(null)
        }
    }

    /**
     * Assigned from the map view in onCreate. It is read in the data observer to centre the map
     * and place the marker.
     */
    lateinit var baiduMap: BaiduMap
    /**
     * Lazily binds the first child of the content view by reflectively calling the generated
     * static bind(View). Reading it before setContentView finds no child and throws. After the
     * first read, the binding is reused.
     */
    val binding: ActivityHouseDetailBinding by lazy {
        val vg = findViewById<ViewGroup>(android.R.id.content)
        if (vg.childCount > 0) {
            ReflectUtils.invokeMethod(
                ActivityHouseDetailBinding::class.java,
                null,
                "bind",
                arrayOf(View::class.java),
                arrayOf(vg.getChildAt(0))
            ) as ActivityHouseDetailBinding
        } else {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
    }
    val viewModel: HouseDetailViewModel by viewModels()
    val globalViewModel: GlobalViewModel by globalViewModels()
    val houseService = HouseService()
    val giveScoreService = GiveScoreService()
    val imagePagerAdapter = DetailImageAdapter()
    val tagAdapter = HouseTagAdapter()
    val serviceAdapter = DetailServiceAdapter()
    val roomConfigAdapter = DetailConfigAdapter()
    /**
     * The three config adapters fill the room, public and supporting sections. The supporting
     * section receives both config lists joined together.
     */
    val publicConfigAdapter = DetailConfigAdapter()
    val supportingConfigAdapter = DetailConfigAdapter()
    val houseInfoAdapter = HouseRoomAdapter()
    val aroundSupportingAdapter = CommunityAroundAdapter()
    val recommendAdapter = HouseDetailPreviewAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any access to binding, because the lazy binding looks for the inflated
        // content view.
        setContentView(R.layout.activity_house_detail)
        binding.toolbar.setBackgroundColor(Color.TRANSPARENT)
        val statusBarHeight = resources.getStatusBarHeight()
        // The layout-stable and fullscreen flags let the content draw behind the transparent
        // status bar. The toolbar is then padded by the status bar height, and clTitle's top
        // margin is the toolbar height plus that same height, which puts it just under the
        // toolbar.
        val newUiVisibility = window.decorView.systemUiVisibility or (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.decorView.systemUiVisibility = newUiVisibility
        window.statusBarColor = Color.TRANSPARENT
        binding.toolbar.setPadding(0, statusBarHeight, 0, 0)
        binding.clTitle.run {
            layoutParams = (layoutParams as CoordinatorLayout.LayoutParams).apply {
                topMargin = binding.toolbar.finalHeight + statusBarHeight
            }
        }
        val locationBackground = RoundRectDrawable()
        locationBackground.radius = 5.dpToPx().toFloat()
        binding.ctlImgTabs.setIndicator(HouseDetailTabIndicator())
        binding.tvCommunityLocationContent.background = locationBackground
        // Attaches the scroll behavior to the scrolling root, which is what drives the header,
        // toolbar and title effects.
        binding.nsvRoot.run {
            layoutParams = (layoutParams as CoordinatorLayout.LayoutParams).apply {
                behavior = ScrollBehavior()
            }
        }
        // The map is display-only. Gestures, the scale bar and the zoom buttons are off, and a tap
        // goes to HouseDetailMapClickListener.
        baiduMap = binding.mvCommunityLocation.map
        binding.mvCommunityLocation.showScaleControl(false)
        binding.mvCommunityLocation.showZoomControls(false)
        baiduMap.uiSettings.setAllGesturesEnabled(false)
        binding.vpImg.adapter = imagePagerAdapter
        binding.rvTag.layoutManager = FlowLayoutManager(false)
        binding.rvTag.adapter = tagAdapter
        binding.rvServices.adapter = serviceAdapter
        binding.rvRoomConfig.adapter = roomConfigAdapter
        binding.rvPublicConfig.adapter = publicConfigAdapter
        binding.rvSupportingConfig.adapter = supportingConfigAdapter
        binding.rvHouseInfo.adapter = houseInfoAdapter
        binding.rvAroundSupporting.adapter = aroundSupportingAdapter
        binding.rvHouseRecommend.adapter = recommendAdapter

        baiduMap.setOnMapClickListener(HouseDetailMapClickListener(this))
        imagePagerAdapter.setOnItemClickListener(HouseDetailItemClickListener(0, this))
        // Maps a tab index to the first pager page of that group by adding up the sizes of the
        // groups before it. Example: groups of 3, 2 and 1 images send tab 2 to page 5. The pager
        // is moved only when it is not already on that page.
        binding.ctlImgTabs.setOnTabSelectListener { position, _ ->
            // the first page of a tab comes after all images of the tabs before it
            var index = 0
            var itemPosition = 0
            for ((_, value) in imagePagerAdapter.imagesByGroup) {
                if (position == index) {
                    break
                }
                itemPosition += value.size
                index++
            }
            if (itemPosition != binding.vpImg.currentItem) {
                binding.vpImg.currentItem = itemPosition
            }
        }
        binding.vpImg.registerOnPageChangeCallback(HouseDetailPageChangeListener(this))
        houseInfoAdapter.setOnItemChildClickListener(app.house.click.HouseDetailItemClickListener(this))
        binding.ivServices.setOnClickListener(HouseDescClickListener(this))
        recommendAdapter.setOnItemClickListener(HouseDetailItemClickListener(1, this))
        binding.tvPayType.setOnClickListener(HouseDetailPayTypeClick(this))
        binding.ivKeeperCall.setOnClickListener(HouseDetailCallKeeperClick(this))
        binding.ivKeeperChat.setOnClickListener(HouseDetailKeeperChatClick(this))
        binding.ivChat.setOnClickListener(HouseDetailChatClick(this))
        binding.tvPhoneSubscribe.setOnClickListener(HouseDetailCallKeeperAltClick(this))
        binding.tvOnlineSubscribe.setOnClickListener(HouseDetailReserveClick(this))
        // The favourite toggle is optimistic: it flips isFavorite before the request and flips it
        // back if the result is not a success. It only acts when house data exists, after the user
        // check passes. isFavorite is first set from isshoucang in the data observer.
        binding.viewColl.setOnClickListener {
            val house = viewModel.houseInfo.data
            if (house != null) {
                doSomethingAfterCheckUser {
                    lifecycleScope.launch {
                        viewModel.isFavorite.value = !viewModel.isFavorite.value!!
                        val result = houseService.collectHouse(house.id, house.bianhao)
                        if (!result.success) {
                            viewModel.isFavorite.value = !viewModel.isFavorite.value!!
                        }
                    }
                }
            }
        }
        binding.tvCommunity.setOnClickListener(HouseDetailCommunityClick(this))

        // Every new value clears the toolbar and rebuilds its back and share items. Circle icons
        // are used over the still-visible header, and small icons once the toolbar is opaque.
        viewModel.toolbarTransparent.observe(this) { transparent ->
            binding.toolbar.removeAllViews()
            val backIcon: Int
            val shareIcon: Int
            if (transparent) {
                backIcon = R.drawable.ic_circle_back
                shareIcon = R.drawable.ic_circle_share
            } else {
                backIcon = R.drawable.ic_small_back
                shareIcon = R.drawable.ic_small_share
            }
            val backItem = binding.toolbar.createItem()
            backItem.withIcon(backIcon)
            backItem.iconSize = 30.dpToPx()
            backItem.clickListener = View.OnClickListener {
                finish()
            }
            binding.toolbar.addLeftViews(backItem.build())
            val shareItem = binding.toolbar.createItem()
            shareItem.withIcon(shareIcon)
            shareItem.iconSize = 30.dpToPx()
            shareItem.clickListener = View.OnClickListener {
                val house = viewModel.houseInfo.data
                if (house != null) {
                    // The share dialog adds a menu item that opens the share-picture screen with
                    // this house. Its callback adds a house score through giveScoreService. The
                    // dialog title is the app name followed by the house title.
                    val dialog = ShareDialog(
                        this,
                        listOf(
                            ShareExtraMenu(
                                R.drawable.share_picture,
                                getStringRes(R.string.create_picture),
                                View.OnClickListener {
                                    findNavigator().withPath("/house/share/picture").putTransmitData(house).navigate(null)
                                })
                        ),
                        { giveScoreService.addHouseScore(house.id) })
                    dialog.title = getStringRes(R.string.app_name) + house.biaoti
                    dialog.content = house.miaoshu
                    dialog.url = house.url
                    dialog.imageUrl = house.daibiaotu
                    dialog.show()
                }
            }
            binding.toolbar.addRightViews(shareItem.build())
        }
        // Besides updating the icon, the flag is written back into the loaded house as 1 or 0, so
        // the data agrees with the latest toggle.
        viewModel.isFavorite.observe(this) { collected ->
            binding.ivColl.isSelected = collected
            viewModel.houseInfo.data?.isshoucang = if (collected) 1 else 0
        }
        viewModel.houseInfo.bindStatusLayout(binding.msvContent)
        // Runs on each delivered house. It sets section visibility, the gallery and tabs, the
        // title tags, the price, the facts, the config lists, the map marker and the keeper card.
        viewModel.houseInfo.observeData(this) {
            viewModel.isFavorite.value = it.isshoucang == 1
            binding.groupServiceGuarantee.visibility = if (it.service == 1) View.VISIBLE else View.GONE
            binding.groupServices.visibility = if (it.fuwu.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.groupHouseInfo.visibility = if (it.list.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.rvAroundSupporting.visibility = if (it.xiaoqupeitao.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Only house types 0, 1 and 4 change these sections. Any other type leaves their
            // previous visibility. For type 1, the community-around section changes only for room
            // types 1 and 2.
            when (it.house_type) {
                0 -> {
                    binding.groupRoomConfig.visibility = if (it.sheshi.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.groupPublicConfig.visibility =
                        if (it.fangyuansheshi.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.groupSupportingConfig.visibility = View.GONE
                    binding.groupCommunityAround.visibility = View.VISIBLE
                    binding.ctlImgTabs.visibility = View.VISIBLE
                    binding.tvImgConut.visibility = View.GONE
                    binding.tvPriceEnd.text = getString(R.string.month_price_tips)
                }
                1 -> {
                    binding.ctlImgTabs.visibility = View.GONE
                    binding.tvImgConut.visibility = View.VISIBLE
                    binding.groupSupportingConfig.visibility =
                        if (!it.fangyuansheshi.isNullOrEmpty() || !it.sheshi.isNullOrEmpty()) View.VISIBLE else View.GONE
                    binding.groupPublicConfig.visibility = View.GONE
                    binding.groupRoomConfig.visibility = View.GONE
                    when (it.room_type) {
                        1 -> binding.groupCommunityAround.visibility = View.VISIBLE
                        2 -> binding.groupCommunityAround.visibility = View.GONE
                    }
                    binding.tvPriceEnd.text = getString(R.string.yuan_month)
                }
                4 -> {
                    binding.ctlImgTabs.visibility = View.GONE
                    binding.tvImgConut.visibility = View.VISIBLE
                    binding.groupSupportingConfig.visibility =
                        if (!it.fangyuansheshi.isNullOrEmpty() || !it.sheshi.isNullOrEmpty()) View.VISIBLE else View.GONE
                    binding.groupPublicConfig.visibility = View.GONE
                    binding.groupRoomConfig.visibility = View.GONE
                    binding.groupCommunityAround.visibility = View.GONE
                    binding.tvPriceEnd.text = getString(R.string.yuan_month)
                }
            }
            // The pinned price copy in clTitle keeps the same suffix as the in-page price.
            binding.tvPriceEndAnimator.text = binding.tvPriceEnd.text
            // The config divider is hidden only when all three config groups are hidden.
            binding.lineConfig.visibility =
                if (!binding.groupRoomConfig.isVisible && !binding.groupPublicConfig.isVisible && !binding.groupSupportingConfig.isVisible) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            // The community location line is shown only when both the community-around group and
            // the around-supporting list are hidden.
            binding.tvCommunityLocation.visibility =
                if (!binding.groupCommunityAround.isVisible && !binding.rvAroundSupporting.isVisible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            binding.tvBianhao.text = String.format(getString(R.string.bianhao), it.bianhao)

            // The LinkedHashMap keeps insertion order (room, room resource, apartment type, plot),
            // and empty picture lists are skipped. Tab labels follow this order, and the
            // tab-selection handler counts pages by it.
            val imgs = LinkedHashMap<String, List<Any>>()
            val fangjianpic = it.fangjianpic
            if (!fangjianpic.isNullOrEmpty()) {
                imgs[getString(R.string.room)] = fangjianpic
            }
            val fangyuanpic = it.fangyuanpic
            if (!fangyuanpic.isNullOrEmpty()) {
                imgs[getString(R.string.room_resource)] = fangyuanpic
            }
            val huxingpic = it.huxingpic
            if (!huxingpic.isNullOrEmpty()) {
                imgs[getString(R.string.Apartment_type)] = huxingpic
            }
            val xiaoqupic = it.xiaoqupic
            if (!xiaoqupic.isNullOrEmpty()) {
                imgs[getString(R.string.plot)] = xiaoqupic
            }
            imagePagerAdapter.setImages(imgs)
            val tabDatas = imgs.entries.toList()
            // The tab labels come from the group names, and the tab count equals the number of
            // non-empty groups.
            binding.ctlImgTabs.setAdapter(object : ItemSource {
                override fun getItemStyle(position: Int): TextStyle {
                    val style = TextStyle()
                    style.setText(tabDatas[position].key)
                    style.textSize = 14f
                    style.textColor = R.color.selector_house_detail_tab
                    return style
                }

                override fun getCount(): Int {
                    return imgs.size
                }

                override fun isItemEnabled(position: Int): Boolean {
                    return false
                }
            })
            // Each new house resets the tabs and the pager to the first entry.
            if (binding.ctlImgTabs.childCount > 0) {
                binding.ctlImgTabs.setCurrentTab(0)
            }
            if (imagePagerAdapter.itemCount > 0) {
                binding.vpImg.currentItem = 0
            }
            // The counter reads current/total. Example: 5 images on the first page gives "1/5",
            // and no images gives "0/0".
            val currentPosition = if (imagePagerAdapter.itemCount == 0) 0 else binding.vpImg.currentItem + 1
            binding.tvImgConut.text = "$currentPosition/${imagePagerAdapter.itemCount}"

            // tag icons are drawn as image spans over the leading blanks of the title
            val titleBuilder = SpannableStringBuilder()
            if (it.tejia_lx != 0) {
                titleBuilder.append(" ")
                titleBuilder.setSpan(
                    CenteredImageSpan(this, loadBitmap(R.drawable.ic_house_detail_tejia)),
                    0,
                    1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                titleBuilder.append("  ")
            }
            if (it.yushou != 0) {
                titleBuilder.append(" ")
                if (it.tejia_lx != 0) {
                    titleBuilder.setSpan(
                        CenteredImageSpan(this, loadBitmap(R.drawable.ic_house_detail_yuzu)),
                        3,
                        4,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    titleBuilder.setSpan(
                        CenteredImageSpan(this, loadBitmap(R.drawable.ic_house_detail_yuzu)),
                        0,
                        1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                titleBuilder.append("  ")
            }
            titleBuilder.append(it.biaoti)
            binding.tvTitle.text = titleBuilder
            binding.tvTitleAnimator.text = titleBuilder

            val priceColor: Int
            // Status 1 shows the rented text in light gray and disables both subscribe buttons.
            // Any other status shows the rent in the festival skin's accent colour when a skin is
            // set, and in colorAccent otherwise.
            if (it.status != 1) {
                binding.tvPriceStart.visibility = View.VISIBLE
                binding.tvPriceEnd.visibility = View.VISIBLE
                binding.tvPayType.visibility = if (it.zhifu.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.tvPrice.text = it.zujin
                val skin = globalViewModel.festivalLiveData.value
                priceColor = if (skin != null) {
                    Color.argb(
                        skin.colorAccent.alpha,
                        skin.colorAccent.red,
                        skin.colorAccent.green,
                        skin.colorAccent.blue
                    )
                } else {
                    getColorRes(R.color.colorAccent)
                }
                binding.tvPhoneSubscribe.isEnabled = true
                binding.tvOnlineSubscribe.isEnabled = true
            } else {
                binding.tvPriceStart.visibility = View.INVISIBLE
                binding.tvPriceEnd.visibility = View.GONE
                binding.tvPayType.visibility = View.GONE
                binding.tvPrice.text = getString(R.string.rented)
                priceColor = ContextCompat.getColor(this, R.color.text_light_gray)
                binding.tvPhoneSubscribe.isEnabled = false
                binding.tvOnlineSubscribe.isEnabled = false
            }
            binding.tvPrice.setTextColor(priceColor)
            binding.tvPriceAnimator.text = binding.tvPrice.text
            binding.tvPriceAnimator.setTextColor(priceColor)
            // A null list from the house is passed to the adapter as null.
            tagAdapter.setNewInstance(it.biaoqian?.toMutableList())
            binding.tvRentType.text = when (it.house_type) {
                0 -> getString(R.string.flat)
                1 -> getString(R.string.entirety)
                4 -> getString(R.string.bed_room)
                else -> getString(R.string.unknow)
            }
            // Example: an area of "35" becomes "35㎡". An empty area shows the unknown text.
            binding.tvAreaSize.text =
                if (it.mianji.length > 0) it.mianji + "\u33a1" else getString(R.string.unknow)
            // Unknown only when both floor values are "0". Otherwise it shows floor/total floors
            // followed by the floor suffix, e.g. "5/18" plus that suffix.
            binding.tvFloor.text = if (it.louceng == "0" && it.lougao == "0") {
                getString(R.string.unknow)
            } else {
                it.louceng + "/" + it.lougao + getString(R.string.ceng)
            }
            binding.tvOriented.text = if (it.chaoxiang.length > 0) {
                getString(R.string.oriented) + it.chaoxiang
            } else {
                getString(R.string.unknow)
            }
            binding.tvLocation.text = it.dizhi
            serviceAdapter.setNewInstance(it.fuwu?.toMutableList())
            roomConfigAdapter.setNewInstance(it.sheshi?.toMutableList())
            publicConfigAdapter.setNewInstance(it.fangyuansheshi?.toMutableList())
            // The sheshi items come first, then the fangyuansheshi items. The supporting section
            // that shows this list is used for types 1 and 4.
            val supportingConfigs = ArrayList<NameValue>()
            val sheshi = it.sheshi
            if (sheshi != null) {
                supportingConfigs.addAll(sheshi)
            }
            val fangyuansheshi = it.fangyuansheshi
            if (fangyuansheshi != null) {
                supportingConfigs.addAll(fangyuansheshi)
            }
            supportingConfigAdapter.setNewInstance(supportingConfigs?.toMutableList())
            houseInfoAdapter.setNewInstance(it.list?.toMutableList())
            // Gives the room list this house's number.
            houseInfoAdapter.currentRoomNumber = it.bianhao
            aroundSupportingAdapter.setNewInstance(it.xiaoqupeitao?.toMutableList())
            recommendAdapter.setNewInstance(it.tuijians?.toMutableList())
            binding.tvCommunityContent.text = it.xiaoquname
            binding.tvGreenRateContent.text = it.xiaoqulvhualv
            binding.tvBusinessContent.text = it.esdname
            binding.tvComletionTimeContent.text = it.xiaoqujungong

            // Both coordinates are needed. The map centres on the house at zoom 16, and old
            // overlays are cleared so exactly one marker remains. The icon is scaled to 40dp, and
            // anchor (0, 1) places the icon's bottom-left corner at the position.
            val data = viewModel.houseInfo.data
            val lat = data?.lat
            val lng = data?.lng
            if (lat != null && lng != null) {
                baiduMap.setMapStatus(
                    MapStatusUpdateFactory.newLatLngZoom(LatLng(lat.toDouble(), lng.toDouble()), 16f)
                )
                baiduMap.clear()
                baiduMap.addOverlay(
                    MarkerOptions()
                        .icon(
                            BitmapDescriptorFactory.fromBitmap(
                                ReflectUtils.scaleBitmap(
                                    BitmapFactory.decodeResource(resources, R.drawable.ic_house_map),
                                    40.dpToPx()
                                )
                            )
                        )
                        .position(LatLng(lat.toDouble(), lng.toDouble()))
                        .anchor(0f, 1f)
                )
            }
            binding.tvCommunityLocationContent.text = it.dizhi
            // The keeper fields use safe calls, so a missing keeper passes null to each view.
            binding.ivKeeperAvatar.loadAvatar(it.guanjia?.touxiang)
            binding.tvKeeperName.text = it.guanjia?.xingming
            binding.tvKeeperPhone.text = it.guanjia?.mobile
            binding.tvKeeperDesc.text = it.guanjia?.miaoshu
        }
        // Festival skin changes are handled by FestivalSkinObserver.
        globalViewModel.festivalLiveData.observe(this, FestivalSkinObserver<Any>(this))
    }

    /**
     * The map view receives the activity's destroy, pause and resume calls, each after the
     * superclass call.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.mvCommunityLocation.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.mvCommunityLocation.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mvCommunityLocation.onResume()
    }
}
