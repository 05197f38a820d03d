/*
 * Shows a paged list of featured houses under a collapsing header, with an optional tab menu that
 * filters the list. onCreate binds the layout, lets the toolbar draw under a transparent status
 * bar and wires PageHelper to load pages from HouseService using the view model's jingXuan type
 * and the selected tab's val. App bar offsets arrive through indexLiveData, which moves the tabs,
 * fades the shadow and toolbar background, and sets loadingLiveData. loadingLiveData then rebuilds
 * the toolbar's back icon and title.
 */
package cn.norranix.app.house.ui.activity.feature

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import app.nav.ReflectUtils
import app.house.binding.HorizontalTabPageBinding
import app.house.feature.listener.AppBarOffsetListener
import app.house.feature.listener.HouseItemClickListener
import app.house.feature.listener.ScrollToTopObserver
import app.house.feature.listener.TabMenuAdapter
import app.house.feature.listener.TabOffsetRunnable
import app.house.adapter2.HouseListAdapter
import app.house.map.viewmodel.JingXuanViewModel
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.house.R
import cn.norranix.app.house.service.HouseService
import cn.norranix.app.house.service.entity.HouseList
import cn.norranix.coresdk.baseui.util.getStatusBarHeight
import cn.norranix.coresdk.baseui.util.isVisibility
import cn.norranix.coresdk.baseui.util.loadImage
import cn.norranix.coresdk.baseui.util.setTopMargin
import cn.norranix.coresdk.baseui.widget.PageHelper
import cn.norranix.coresdk.router.findNavigator
import cn.norranix.coresdk.widget.ToolBar

class FeatureHouseListActivity : BaseActivity() {

    /**
     * Binds to the first child of the content view, so the check throws IllegalStateException if
     * this is first read before setContentView runs in onCreate.
     */
    val binding by lazy {
        val parentView = findViewById<ViewGroup>(android.R.id.content)
        check(parentView.childCount > 0) {
            "you can only invoke this after setContentView"
        }
        // Calls the generated static bind(View) of the binding class via reflection
        ReflectUtils.invokeMethod(
            HorizontalTabPageBinding::class.java,
            null,
            "bind",
            arrayOf<Class<*>>(View::class.java),
            arrayOf(parentView.getChildAt(0))
        ) as HorizontalTabPageBinding
    }
    private lateinit var toolbar: ToolBar
    val viewModel by viewModels<JingXuanViewModel>()
    companion object{
        const val defaultTab = 0
    }

    private val statusBarHeight by lazy { resources.getStatusBarHeight() }
    val listHelper = HouseListAdapter()
    lateinit var pageHelper: PageHelper<HouseList>

    private val houseService: HouseService = HouseService()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_featrue_house_list)
        toolbar = enableToolBar(false)
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
        toolbar.setPadding(0, statusBarHeight, 0, 0)

        // The cast to PageHelper<HouseList> is unchecked. pageHelper must be assigned here before
        // the tab listener can call loadPageData.
        pageHelper = binding.pageHelper as PageHelper<HouseList>
        // The loader reads the current tab on every call, so loadPageData after a tab change
        // fetches with the new field. getOrNull yields a null field when the menu is empty or the
        // index is out of range. Page size is fixed at 10.
        pageHelper.setUp({ page ->
            val type = viewModel.jingXuan.type
            val field = viewModel.jingXuan.menu.getOrNull(binding.htvTab.getCurrentTab())?.`val`
            houseService.getFeatureHouseList(type, field, page, 10)
        }, adapter = listHelper)

        binding.viewToolbarBottomShadow.alpha = 0f
        // Places the shadow just below the toolbar, at status bar height plus the toolbar's
        // finalHeight.
        binding.viewToolbarBottomShadow.setTopMargin(resources.getStatusBarHeight() + (toolbar.finalHeight))

        binding.tvTitle.text = viewModel.jingXuan.name
        binding.tvSubTitle.text = viewModel.jingXuan.jieshao
        binding.tvDesc.text = viewModel.jingXuan.jianjie
        binding.ivImg.loadImage(viewModel.jingXuan.val1)
        if (viewModel.jingXuan.menu.isNotEmpty()) {
            binding.htvTab.visibility = View.VISIBLE
            binding.viewTopTabHide.visibility = View.VISIBLE
            binding.htvTab.setAdapter(TabMenuAdapter(this))
        } else {
            binding.htvTab.visibility = View.GONE
            binding.viewTopTabHide.visibility = View.GONE
        }
        binding.clTop.post(TabOffsetRunnable(this))
        binding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(this))
        binding.htvTab.setOnTabSelectListener { position, _ ->
            pageHelper.loadPageData()
        }
        listHelper.setOnItemClickListener(HouseItemClickListener(this))
        viewModel.indexLiveData.observe(this) {
            val color = cn.norranix.coresdk.baseui.util.getColor(R.color.colorPrimary)
            val arrayList = listOf(Color.red(color), Color.green(color), Color.blue(color))
            val movedY = it
            // vOffset is the fraction of the header scrolled away. For example, movedY -150 with a
            // clTop height of 300 gives 0.5. A zero height with zero movement gives NaN, which is
            // mapped to 0 below.
            val vOffset: Float = (-movedY).toFloat() / binding.clTop.height
            // Keeps the tabs under the header's bottom edge. With movedY -150 and height 300,
            // translationY is 150. The clamp below stops the tabs at the status bar.
            binding.htvTab.translationY = movedY + binding.clTop.height.toFloat()
            if (binding.htvTab.translationY < statusBarHeight) {
                binding.htvTab.translationY = statusBarHeight.toFloat()
            }
            val alpha = if (vOffset.isNaN()) 0f else vOffset

            // Stays true while less than 40% of the header is collapsed. An alpha of 0.5 sets it
            // to false.
            viewModel.loadingLiveData.value = alpha < 0.4f
            binding.viewToolbarBottomShadow.alpha = alpha
            // The toolbar fades in colorPrimary only when the tabs are visible. An alpha of 0.5
            // becomes argb alpha 127.
            if (binding.htvTab.isVisibility()) {
                toolbar.setBackgroundColor(
                    Color.argb(
                        (alpha * 255).toInt(),
                        arrayList[0],
                        arrayList[1],
                        arrayList[2]
                    )
                )
            }

        }
        viewModel.loadingLiveData.observe(this) { visible ->
            toolbar.removeAllViews()
            // Uses the circle back icon while the header is mostly expanded and the small one
            // after it collapses.
            var backRes = if (visible) R.drawable.ic_circle_back else R.drawable.ic_small_back
            toolbar.addLeftViews(toolbar.createItem().apply {
                withIcon(backRes)
                iconSize = ReflectUtils.dp2px(30f)
                clickListener = View.OnClickListener {
                    findNavigator().withData(null)
                }
            }.build())
            // The centered title is added only when there is no tab menu. A textColor of 0 makes
            // it fully transparent while expanded.
            if (viewModel.jingXuan.menu.isEmpty()) {
                var textColor = if (visible) 0 else cn.norranix.coresdk.baseui.util.getColor(R.color.text_dark_gray)
                toolbar.setCenterView(toolbar.createItem().apply {
                    text = viewModel.jingXuan.name
                    textSize = 18
                    this.textColor = textColor
                }.build())
            }

        }

        // Registered after setUp, so page updates reach ScrollToTopObserver only once the helper
        // is configured.
        pageHelper.pageLiveData.observe(this, ScrollToTopObserver<Any>(this))
    }

}
