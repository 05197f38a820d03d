/*
 * Runs a five-page guide: a ViewPager2 of tip images over a background image, with a row of
 * indicator dots and an open button. Each page selection is posted to
 * PageCounterViewModel.pageIndex. Its observer swaps the background and tip images, moves the
 * selected dot and toggles the button. It also derives a top margin and stores it in pageSize,
 * whose observer applies that margin to ivGuide and vpGuide. The guide exits through openHomePage,
 * either by tapping ivOpen or by dragging on the last page.
 */
package cn.norranix.app.common.ui.activity

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.nav.ReflectUtils
import app.adapter.choice.SingleChoiceAdapter
import app.binding.BannerGuideBinding
import app.launch.ui.SkipGuideClickListener
import app.viewmodel.PageCounterViewModel
import cn.norranix.app.common.R
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.coresdk.baseui.adapter.base.quickAdapter
import cn.norranix.coresdk.baseui.util.dpToPx
import cn.norranix.coresdk.baseui.util.getLayoutHeight
import cn.norranix.coresdk.baseui.util.setTopMargin
import cn.norranix.coresdk.baseui.util.toFloatOrDefault
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class GuideActivity: BaseActivity(){
    // Binds the first child of the content view through the binding's static "bind" method
    val binding by lazy{
        val rootViewGroup = findViewById<ViewGroup>(android.R.id.content).apply {
            // An empty content view means setContentView has not run yet, so the binding has no
            // root to bind and must not be touched before onCreate sets the layout.
            if (childCount<=0){
                throw IllegalStateException("you can only invoke this after setContentView")
            }
        }
        ReflectUtils.invokeMethod(
            BannerGuideBinding::class.java,
            null,
            "bind",
            arrayOf<Class<*>>(View::class.java),
            arrayOf<View>(rootViewGroup.getChildAt(0))
        ) as BannerGuideBinding
    }
    val viewModel by viewModels<PageCounterViewModel>()
    /**
     * Each entry is one page: it sets the dot count, the background per page and the last index
     * (size - 1) used by every last-page check; guideTips is read by the same index, so both lists
     * must stay the same length.
     */
    val guideImages = mutableListOf(
        R.drawable.ic_guide_1,
        R.drawable.ic_guide_2,
        R.drawable.ic_guide_3,
        R.drawable.ic_guide_4,
        R.drawable.ic_guide_5,
    )
    /**
     * Read by page position, so page 0 shows ic_guide_tips_2 and page 4 shows ic_guide_tips_1.
     */
    private val guideTips = mutableListOf(
        R.drawable.ic_guide_tips_2,
        R.drawable.ic_guide_tips_3,
        R.drawable.ic_guide_tips_4,
        R.drawable.ic_guide_tips_5,
        R.drawable.ic_guide_tips_1,
    )
    /**
     * Built on guideImages, so there is one dot per page; the page observer sets the selection,
     * since clicks do not.
     */
    private val indicatorAdapter = object : SingleChoiceAdapter<Int>(R.layout.item_indicator, guideImages) {
        init {
            selectOnClick = false
        }

        // Indicator items have nothing to bind besides their selection state
        override fun convertItem(helper: BaseViewHolder, item: Int, position: Int) {
        }
    }
    /**
     * Each page is a full-size FrameLayout holding a top-aligned ImageView with ivGuide's layout
     * height, so a tip sits over ivGuide; creating a page reads binding, so the layout must
     * already be set.
     */
    private val guideTipsAdapter by quickAdapter<Int> {
        setItems(guideTips)
        configView{
            setViewCreator {
                val imageView = ImageView(this@GuideActivity).apply {
                    layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, binding.ivGuide.getLayoutHeight()).apply {
                        gravity  =  Gravity.TOP
                    }
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    id = R.id.view_id_1
                }
                FrameLayout(this@GuideActivity).apply {
                    addView(imageView)
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }
        }
        setItemConverter { item ->
            getView<ImageView>(R.id.view_id_1).setImageResource(item)
        }
    }
    val scaleAnimator = ValueAnimator.ofFloat(0f,1f).apply {
        duration = 700
        addUpdateListener {
            // The animated value goes through its string form, so scale and alpha both rise from 0
            // to 1 over 700 ms.
            val p = it.animatedValue.toString().toFloatOrDefault()
            binding.ivGuide.run {
                scaleX = p
                scaleY = p
                alpha = p
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)
        window.decorView.run {
            // Lets the layout draw behind the status bar, which the next line makes transparent.
            systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        window.statusBarColor  = Color.TRANSPARENT
        binding.rvIndicator.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        binding.rvIndicator.adapter = indicatorAdapter
        binding.vpGuide.adapter = guideTipsAdapter
        binding.vpGuide.run {
            var pageIndex = defaultPage
            // True only while the user is actively dragging; settling or idle states clear it.
            var scrollFlag = false
            registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    pageIndex = position
                }
                override fun onPageSelected(position: Int) {
                    // postValue hands the index to the main thread, and if several posts land
                    // before dispatch, only the last one reaches the observer.
                    viewModel.pageIndex.postValue(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    scrollFlag = state== ViewPager2.SCROLL_STATE_DRAGGING
                }
            })
            // A page at offset 0 while the last page is current and a drag is in progress means
            // the user is pushing past the last page, which exits the guide.
            setPageTransformer { page, position ->
                if (position ==0.0f && currentItem==guideImages.size-1 && scrollFlag){
                    openHomePage()
                }
            }
        }

        binding.ivOpen.setOnClickListener {
            openHomePage()
        }
        viewModel.pageIndex.observe(this){
            // On the last page (index 4) the margin is 170 dp; on every other page it is 50 dp,
            // then converted to pixels.
            val top =  when(it){
                guideImages.size-1->170
                else->50
            }.dpToPx()
            // Writing only on a change keeps the pageSize observer from re-applying the same
            // margins on every page.
            if (viewModel.pageSize.value!=top){
                viewModel.pageSize.value = top
            }
            // Clearing first leaves exactly one selected dot; the full refresh then redraws every
            // dot.
            indicatorAdapter.selectedPositions.apply {
                clear()
                put(it,true)
            }
            indicatorAdapter.notifyDataSetChanged()
            binding.ivBackground.setImageResource(guideImages[it])
            // On the last page the open button replaces the indicator row.
            if (it == guideImages.size-1){
                binding.ivOpen.visibility = View.VISIBLE
                binding.rvIndicator.visibility = View.GONE
            }
            else{
                binding.ivOpen.visibility = View.GONE
                binding.rvIndicator.visibility = View.VISIBLE
            }
            binding.ivGuide.setImageResource(guideTips[it])
        }
        // ivGuide and the pager get the same margin, so the tip images stay lined up with ivGuide.
        viewModel.pageSize.observe(this){
            binding.ivGuide.setTopMargin(it)
            binding.vpGuide.setTopMargin(it)
        }
    }
    /**
     * Both exits use SkipGuideClickListener with a null view.
     */
    private fun openHomePage() = SkipGuideClickListener(this).onClick(null)

    companion object{
        const val defaultPage=0
    }
}
