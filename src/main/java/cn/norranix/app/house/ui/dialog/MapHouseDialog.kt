/*
 * Shows a bottom-sheet dialog over a BaseActivity that lists houses for one MapList entry, paged
 * through PageHelper from HouseService with filters read from the activity's MapViewModel.
 * onCreate builds the window, list, header and paging once, and every show(currentList) stores the
 * entry, resets the panel and reloads page data. SlideDismissBehavior moves the roundRectClip
 * panel with nested scrolls of the list, collapsing it to collapsedOffset or dismissing the dialog
 * on a downward fling. Price colors follow the global festival skin for as long as the activity
 * lives.
 */
package cn.norranix.app.house.ui.dialog

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import cn.norranix.app.common.entity.FestivalSkin
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.common.viewmodel.globalViewModels
import cn.norranix.coresdk.baseui.util.observeValue
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration
import cn.norranix.app.house.R
import cn.norranix.app.house.entity.MapList
import cn.norranix.app.house.service.HouseService
import cn.norranix.app.house.service.entity.HouseList
import cn.norranix.coresdk.baseui.util.dpToPx
import cn.norranix.coresdk.baseui.util.getColor
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.baseui.util.getTopMargin
import cn.norranix.coresdk.baseui.widget.PageHelper

import app.house.adapter2.TaggedHouseListAdapter
import app.house.binding.CoordinatorPageBinding
import app.house.dialog.DismissClickListener
import app.house.dialog.HouseItemClickListener
import app.house.map.viewmodel.MapViewModel
import app.nav.ReflectUtils
import app.seekbar.ItemDividerDecoration

class MapHouseDialog(private val activity: BaseActivity) : AppCompatDialog(activity, 0),
    LifecycleOwner {

    private val houseService = HouseService()
    /**
     * Built lazily from the first child of the content view, so it can only be read after
     * setContentView in onCreate; any earlier read throws.
     */
    private val binding: CoordinatorPageBinding by lazy {
        val root = findViewById<ViewGroup>(android.R.id.content)!!
        if (root.childCount > 0) {
            ReflectUtils.invokeMethod(
                CoordinatorPageBinding::class.java,
                null,
                "bind",
                arrayOf<Class<*>>(View::class.java),
                arrayOf<Any?>(root.getChildAt(0))
            ) as CoordinatorPageBinding
        } else {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
    }
    private val viewModel: MapViewModel by activity.viewModels()
    private val globalViewModel: GlobalViewModel by globalViewModels()
    private val pageHelper by lazy { binding.pageHelper as PageHelper<HouseList> }

    private val adapter = TaggedHouseListAdapter(R.layout.item_house_list)

    /**
     * 230dp in pixels, the translationY the panel rests at after each show; at or below it a
     * downward fling dismisses instead of collapsing.
     */
    @JvmField val collapsedOffset = 230.dpToPx().toFloat()

    lateinit var headerView: TextView

    /**
     * Set by show before loading, and read by the page loader for its xiaoqu_id on every page,
     * including refreshes and load-more.
     */
    var currentList: MapList? = null
    /**
     * Lends the activity's lifecycle, so observers registered with this dialog stay active across
     * dismiss and show until the activity ends.
     */
    override fun getLifecycle(): Lifecycle {
        return activity.lifecycle
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_map_house)
        window?.run {
            setBackgroundDrawable(ColorDrawable(0x01FFFFFF))
            // Height is the screen height minus the PageHelper's top margin, and bottom gravity
            // pins the dialog to the bottom edge.
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ReflectUtils.screenHeight - binding.pageHelper.getTopMargin()
            )
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.anim_dialog_bttom)
            // Zero padding on the decor view lets the content reach the window edges.
            decorView.setPadding(0, 0, 0, 0)
        }

        binding.contentList.apply {
            addItemDecoration(
                ItemDividerDecoration(
                    this@MapHouseDialog.context,
                    RecyclerView.VERTICAL,
                    5.dpToPx()
                )
            )

        }

        headerView = TextView(context).apply {
            textSize = 16f
            setTextColor(getColor(R.color.text_dark_gray))
            setPadding(
                25.dpToPx(),
                10.dpToPx(),
                25.dpToPx(),
                10.dpToPx()
            )
            setBackgroundColor(getColor(R.color.colorPrimary))
        }

        // The header is added once here; show only rewrites its text.
        adapter.addHeaderView(headerView)

        binding.contentList.addItemDecoration(
            PinnedHeaderItemDecoration.Builder(268435729).create()
        )
        binding.layerView.setOnClickListener(DismissClickListener(this))
        // The sliding behavior only takes effect if roundRectClip is a direct child of a
        // CoordinatorLayout.
        binding.roundRectClip.layoutParams =
                (binding.roundRectClip.layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
                    setBehavior(SlideDismissBehavior())
                }
        // loadImmediately is false, so nothing loads until show calls loadPageData with
        // currentList set; null subway ids go out as empty strings.
        pageHelper.setUp(
            pageLoader = { page ->
                houseService.getHouseList(
                    viewModel.rentType,
                    null,
                    viewModel.keyword,
                    null,
                    currentList?.xiaoqu_id,
                    null,
                    null,
                    viewModel.minPrice,
                    viewModel.maxPrice,
                    viewModel.features,
                    viewModel.state,
                    "",
                    viewModel.subwayStationId ?: "",
                    viewModel.subwayLineId ?: "",
                    "",
                    page
                )


            },
            enableRefreshUp = true,
            enableLoadMore = true,
            adapter = adapter,
            loadImmediately = false,
            dispatchScope = activity.lifecycleScope
        )
        adapter.setOnItemClickListener(HouseItemClickListener(this))

        // Tint prices with the current festival skin's accent color
        globalViewModel.festivalLiveData.observeValue(this) { skin: FestivalSkin ->
            val priceColor = skin.colorAccent.run {
                // Rebuilds a packed ARGB int from the accent's components; every row is then
                // redrawn, since any visible price may change.
                Color.argb(alpha, red, green, blue)
            }
            adapter.priceColor = priceColor
            adapter.notifyDataSetChanged()
        }

    }

    /**
     * Hidden so Kotlin callers must use show(currentList), which supplies the data the loader
     * needs.
     */
    @Deprecated("use show(currentList: MapList)", level = DeprecationLevel.HIDDEN)
    override fun show() {
        super.show()
    }

    fun show(currentList: MapList) {
        // Showing first makes the dialog run onCreate on its first show, so binding and headerView
        // exist before the lines below touch them.
        super.show()
        this.currentList = currentList
        // Reset the list to the top and collapse the panel before reloading
        try {
            binding.contentList.scrollToPosition(0)
            binding.roundRectClip.translationY = collapsedOffset
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // For example a name "A" with num 12 gives "A", two tabs, "12" and the string resource.
        headerView.text = currentList.name + "\t\t" +
                currentList.num + getStringRes(R.string.jian)

        pageHelper.loadPageData()
    }

    inner class SlideDismissBehavior : CoordinatorLayout.Behavior<View>() {

        /**
         * Translation the panel had when the current nested scroll began; onNestedPreFling
         * compares it with collapsedOffset.
         */
        var lastTranslationY = 0f
        override fun onLayoutChild(
            parent: CoordinatorLayout,
            child: View,
            layoutDirection: Int
        ): Boolean {
            val lp = child.layoutParams as ViewGroup.MarginLayoutParams
            // Lays the child out from its top margin to the parent's bottom at full width;
            // returning true stops CoordinatorLayout from laying it out again.
            child.layout(
                0, lp.topMargin, parent.measuredWidth,
                parent.measuredHeight
            )
            return true
        }

        override fun onStartNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            child: View,
            directTargetChild: View,
            target: View,
            axes: Int,
            type: Int
        ): Boolean {
            // Accepts every nested scroll, whatever its axes.
            return true
        }

        override fun onNestedScrollAccepted(
            coordinatorLayout: CoordinatorLayout,
            child: View,
            directTargetChild: View,
            target: View,
            axes: Int,
            type: Int
        ) {
            lastTranslationY = child.translationY
        }

        override fun onNestedPreFling(
            coordinatorLayout: CoordinatorLayout,
            child: View,
            target: View,
            velocityX: Float,
            velocityY: Float
        ): Boolean {

            // A negative velocityY is a fling that pulls content down. If the scroll started above
            // collapsedOffset and the list is already at its top, the panel animates to
            // collapsedOffset in 200ms. If it started at or below collapsedOffset, the dialog
            // closes.
            if (velocityY < 0) {
                if (lastTranslationY < collapsedOffset
                    && !target.canScrollVertically(-1)
                ) {
                    ObjectAnimator.ofFloat(
                        child, "translationY",
                        child.translationY, collapsedOffset
                    ).setDuration(200).start()
                } else if (lastTranslationY >= collapsedOffset) {
                    this@MapHouseDialog.dismiss()
                }
            }
            // Returning false lets the list still run its own fling.
            return false
        }

        override fun onNestedPreScroll(
            coordinatorLayout: CoordinatorLayout,
            child: View,
            target: View,
            dxConsumed: Int,
            dyConsumed: Int,
            consumed: IntArray,
            type: Int
        ) {
            var y = child.translationY
            when {
                // An upward drag lifts the panel first. From translationY 100 with dyConsumed 30
                // the panel moves to 70 and takes all 30, so the list stays put. From 20 it clamps
                // to 0 and takes nothing, so the list scrolls the whole 30.
                dyConsumed > 0 -> {
                    y -= dyConsumed
                    if (y < 0) {
                        y = 0f
                        consumed[1] = 0
                    } else {
                        consumed[1] = dyConsumed
                    }
                    child.translationY = y
                }
                dyConsumed < 0 -> {
                    // Only touch drags pull the panel down; downward flings that are not touch
                    // never move it here.
                    if (type == ViewCompat.TYPE_TOUCH) {
                        // While the list can still scroll up, it gets the whole drag and the panel
                        // stays.
                        if (target.canScrollVertically(-1)) {
                            consumed[1] = 0
                        } else {
                            y -= dyConsumed
                            // The panel moves down by the drag, but never below its own height,
                            // and once clamped it leaves that drag to the list.
                            if (y > child.height) {
                                y = child.height.toFloat()
                                consumed[1] = 0
                            } else {
                                consumed[1] = dyConsumed
                            }
                            child.translationY = y
                        }
                    }
                }
            }
        }
    }
}
