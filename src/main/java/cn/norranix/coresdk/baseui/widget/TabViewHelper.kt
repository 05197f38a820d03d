/*
 * Builds a row or column of tabs inside a LinearLayout container and draws a sliding indicator
 * behind them. Tab views come from an ItemSource. That source is either set directly through
 * populateTabs or taken from a ViewPager adapter by refreshTabs, which wraps a plain PagerAdapter
 * in PagerTabAdapter. A tap or a page change goes through selectTab and onTabSelected, which
 * update selectedIndex and lastIndex, notify the owning IndexListener and run an animator that
 * drives horizontalOffset or verticalOffset. TabContainer.onDraw reads those indices and offsets
 * to place the indicator, so a selection change has to pass through onTabSelected for the drawing
 * to follow.
 */
package cn.norranix.coresdk.baseui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.database.DataSetObserver
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.tab.IndexListener
import app.ui.tab.ItemSource
import app.ui.tab.TabClickListener
import app.ui.tab.TextStyle
import cn.norranix.coresdk.baseui.R
import cn.norranix.coresdk.baseui.util.dpToPx

/**
 * Any orientation other than LinearLayout.HORIZONTAL is treated as vertical, both for laying out
 * the tabs and for drawing the indicator.
 */
class TabViewHelper(
    val context: Context,
    val tabView: IndexListener,
    val orientation: Int
) {
    // 对外的 tab margin 属性
    var tabMargin = 0

    // 存储tab的容器
    val tabContainer = TabContainer(context)

    // 选中的 index
    var selectedIndex = 0

    // 当前Tab的布局方式，默认填充（FIX）
    var mode = TabViewMode.FIX

    // 指示器
    var indicator: Drawable? = null

    // 设置指示器的对齐方式,横向布局仅支持 Gravity.TOP/CENTER/BOTTOM，纵向布局仅支持Gravity.LEFT/CENTER/RIGHT
    var indicatorGravity = Gravity.CENTER

    /**
     * A new animator replaces this one on each change of selection; the field is kept so that a
     * running animation can be cancelled before the next one starts.
     */
    var animator: ValueAnimator = ValueAnimator()
    // tab点击事件监听器
    var onTabSelectListener:((Int, TextView) -> Unit)? = null

    /**
     * Animation progress from 0 to 1, with a brief overshoot past 1. onDraw uses it to slide the
     * indicator, and it keeps its last value after the animation ends.
     */
    var horizontalOffset = 0f
    var verticalOffset = 0f

    /**
     * Fixed tab length along the main axis in SCROLL mode; FIX mode ignores it and shares the
     * space by weight instead.
     */
    var tabSize: Int = 50.dpToPx()

    /**
     * Index that was selected before the latest change; onDraw measures the indicator's start from
     * this tab.
     */
    var lastIndex: Int = 0

    var tabAdapter: ItemSource? = null

    var viewPager: ViewPager? = null

    /**
     * Rebuilds every tab whenever the pager adapter reports that its data changed or became
     * invalid.
     */
    private val dataObserver = object : DataSetObserver() {
        override fun onChanged() = refreshTabs()
        override fun onInvalidated() = refreshTabs()
    }

    /**
     * The index check stops a loop: a tab tap sets currentItem, the pager then reports that same
     * page, and selectedIndex already matches, so nothing is selected a second time.
     */
    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            if (selectedIndex != position) {
                selectTab(position, false)
            }
        }
    }

    /**
     * Returns null when no tab exists at that position; the TextView is child 0 because
     * populateTabs adds it before the dot.
     */
    fun getTabTextView(position: Int): TextView? {
        return ((tabContainer.getChildAt(position) as? ViewGroup)?.getChildAt(0)) as? TextView
    }

    /**
     * Without a pager adapter the tabs are cleared. Otherwise the adapter is used as it is if it
     * already is an ItemSource, or wrapped so that its page titles become the tab text.
     */
    fun refreshTabs() {
        val adapter = viewPager?.adapter
        if (adapter == null) {
            tabContainer.removeAllViews()
            return
        }
        if (adapter is ItemSource) {
            tabAdapter = adapter
        } else {
            tabAdapter = PagerTabAdapter(adapter)
        }
        populateTabs(tabAdapter!!)
    }

    /**
     * Drops every existing tab and builds one per adapter position. A null style skips that
     * position, so later children shift down and child indices stop matching adapter positions.
     */
    fun populateTabs(adapter: ItemSource) {
        tabAdapter = adapter
        tabContainer.removeAllViews()

        val totalCount = adapter.getCount()

        for (position in 0 until totalCount) {
            val item = tabAdapter?.getItemStyle(position)
            val tabView = if (null != item) {

                val itemContainer = ConstraintLayout(context)

                val textView = TextView (context)
                textView.id = R.id.view_id_1
                textView.text = item.text
                textView.textSize = item.textSize
                textView.setTextColor(ContextCompat.getColor(context, item.textColor))
                // The item's height value becomes the gap between the text and the compound
                // drawable.
                textView.compoundDrawablePadding = item.height

                // A non-zero width is passed to getDrawable as a resource id, and padding gives
                // the drawable's square bounds; setCompoundDrawables uses the bounds already set
                // on the drawable.
                if (item.width != 0) {
                    val drawable = context.getDrawable(item.width)
                    drawable?.apply {
                        drawable.setBounds(0, 0, item.padding, item.padding)
                        // START and END are matched as their own constants, separately from LEFT
                        // and RIGHT; any other gravity leaves the drawable unset.
                        when(item.gravity) {
                            Gravity.LEFT -> {
                                textView.setCompoundDrawables(drawable, null, null, null)
                            }
                            GravityCompat.START -> {
                                textView.setCompoundDrawables(drawable, null, null, null)
                            }
                            Gravity.TOP -> {
                                textView.setCompoundDrawables(null, drawable, null, null)
                            }
                            GravityCompat.END -> {
                                textView.setCompoundDrawables(null, null, drawable, null)
                            }
                            Gravity.RIGHT -> {
                                textView.setCompoundDrawables(null, null, drawable, null)
                            }
                            Gravity.BOTTOM -> {
                                textView.setCompoundDrawables(null, null, null, drawable)
                            }
                        }
                    }
                }
                textView.gravity = Gravity.CENTER
                //设置布局约束参
                val layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT

                )
                // Constraining all four sides to the parent centres the text inside the tab.
                layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                textView.setLayoutParams(layoutParams)

                val isHorizontal = orientation == LinearLayout.HORIZONTAL

                // FIX gives a zero size on the main axis, so the weight of 1 below splits the
                // container evenly; SCROLL uses tabSize.
                val tabLp: LinearLayout.LayoutParams = when (mode) {
                    TabViewMode.FIX -> if (isHorizontal)
                        LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        ) else
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            0
                        )
                    TabViewMode.SCROLL ->
                        if (isHorizontal)
                            LinearLayout.LayoutParams(
                                tabSize,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            ) else
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                tabSize
                            )
                }

                if (tabLp.width == 0 && isHorizontal || tabLp.height == 0 && !isHorizontal) {
                    tabLp.weight = 1f
                }
                // Margins go on both sides of the main axis, which is why onDraw adds tabMargin
                // twice to each tab slot.
                if (isHorizontal) {
                    tabLp.marginStart = tabMargin
                    tabLp.marginEnd = tabMargin
                } else {
                    tabLp.topMargin = tabMargin
                    tabLp.bottomMargin = tabMargin
                }

                itemContainer.layoutParams = tabLp

                itemContainer.addView(textView)

                // Small dot placed at the right of the text, aligned with its top edge. It is
                // visible only when isItemEnabled returns true.
                val dotView = View(context)
                dotView.id = R.id.view_id_2
                dotView.setBackgroundResource(R.drawable.shape_oval_light_red)
                val dotLayoutParams = ConstraintLayout.LayoutParams(
                    6.dpToPx(),
                    6.dpToPx()

                )
                dotLayoutParams.topToTop = textView.id
                dotLayoutParams.leftToRight = textView.id
                dotLayoutParams.marginStart = 5.dpToPx()
                dotView.setLayoutParams(dotLayoutParams)
                dotView.visibility = if (tabAdapter?.isItemEnabled(position) == true) View.VISIBLE else View.INVISIBLE

                itemContainer.addView(dotView)
                itemContainer.setOnClickListener(TabClickListener(this))
                itemContainer
            } else {
                null
            }

            if (null != tabView) {
                tabContainer.addView(tabView)
                // A new tab starts selected only when its position equals selectedIndex; the
                // indicator is not moved here.
                tabView.isSelected = position == selectedIndex
            }
        }
    }

    /**
     * Selecting the current index does nothing, and an index with no tab throws. isUser decides
     * whether onTabSelectListener is called.
     */
    fun selectTab(position: Int, isUser: Boolean) {
        if (position == selectedIndex) {
            return
        }
        val tab = tabContainer.getChildAt(position)
            ?: throw RuntimeException("Tab is not initialized or position is out of range")
        onTabSelected(tab, isUser)
    }

    fun updateIndicator(drawable: Drawable?) {
        indicator = drawable
        tabContainer.invalidate()
    }

    fun setupWithViewPager(viewPager: ViewPager) {
        // Detaches from any previous pager first, so its old pages no longer drive these tabs.
        // Unregistering an observer that was never registered throws, and the empty catch absorbs
        // that.
        this.viewPager?.removeOnPageChangeListener(pageChangeListener)
        try {
            this.viewPager?.adapter?.unregisterDataSetObserver(dataObserver)
        } catch (e: Exception) {

        }
        this.viewPager = viewPager
        val adapter = viewPager.adapter
            ?: throw RuntimeException("you must call setAdapter on viewPager frist")
        viewPager.addOnPageChangeListener(pageChangeListener)
        adapter.registerDataSetObserver(dataObserver)
        // Replaces any listener set before this call: a user tap now moves the pager, and the
        // pager's page change comes back through pageChangeListener.
        onTabSelectListener = { position, _ ->
            val count = this.viewPager?.adapter?.count ?: 0
            if (count >= position) {
                this.viewPager?.currentItem = position
            }
        }
        refreshTabs()
    }

    /**
     * Finds the given view's index by identity, clears the selection on every tab and marks only
     * this one. The listener fires only for user taps, but the IndexListener hears every change.
     * When the index really changed, a new animator from 0 to 1 with overshoot drives the offset
     * for this orientation and redraws the container on each frame.
     */
    fun onTabSelected(tab: View, isUser: Boolean) {
        // Saved before the loop so that onDraw can slide the indicator from the old tab.
        lastIndex = selectedIndex
        val tabCount = tabContainer.childCount

        for (position in 0 until tabCount) {
            val child = tabContainer.getChildAt(position)
            if (child == tab) {
                selectedIndex = position
            }
            child.isSelected = false
        }
        tab.isSelected = true
        if (isUser) {
            onTabSelectListener?.invoke(selectedIndex, (tab as ViewGroup).getChildAt(0) as TextView)
        }
        tabView.onIndexChanged(selectedIndex)

        // Re-selecting the same tab leaves the offset and the indicator where they are.
        if (lastIndex == selectedIndex) {
            return
        }

        // Cancelling first keeps two animators from writing the offset at the same time.
        if (animator.isRunning) {
            animator.cancel()
        }
        animator = ValueAnimator.ofFloat(0f, 1f)
        animator.interpolator = OvershootInterpolator()
        animator.addUpdateListener { animation ->
            if (orientation == LinearLayout.HORIZONTAL) {
                horizontalOffset = animation.animatedValue.toString().toFloat()
            } else {
                verticalOffset = animation.animatedValue.toString().toFloat()
            }
            tabContainer.invalidate()
        }
        animator.start()
    }


    /**
     * tab 的容器
     */
    inner class TabContainer(context: Context?) : LinearLayout(context) {
        init {
            orientation = this@TabViewHelper.orientation
            // LinearLayout skips onDraw when it has no background; clearing this flag lets the
            // indicator be drawn.
            setWillNotDraw(false)
        }

        /**
         * Runs before the children are drawn, so the indicator sits under the tab views. Its start
         * is the old tab's slot plus tabMargin, moved by the distance between the old and new tab
         * views times the animation offset.
         */
        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val startTabView = getChildAt(lastIndex)
            val endTabView = getChildAt(selectedIndex)
            val indicator = indicator
            if (startTabView == null || endTabView == null || null==indicator) {
                return
            }
            val isHorizontal = orientation == LinearLayout.HORIZONTAL
            // In FIX mode each slot is an equal share of the container, so 300 px over 3 tabs
            // gives 100 px; in SCROLL mode a slot is tabSize plus both margins.
            val tabWidth: Float = when (mode) {
                TabViewMode.FIX -> (if (isHorizontal)
                    measuredWidth
                else
                    measuredHeight) * 1f / childCount
                TabViewMode.SCROLL -> tabSize.toFloat() + tabMargin * 2
            }

            val tabWidthWithoutMargin = tabWidth - tabMargin * 2
            // 首尾tab 中心的偏移量差
            val tabWidthDiff = if (isHorizontal) endTabView.x - startTabView.x else endTabView.y - startTabView.y
            val indicatorLeft: Int
            val indicatorRight: Int
            val indicatorTop: Int
            val indicatorBottom: Int

            // A drawable without an intrinsic size reports -1. The indicator then spans the tab's
            // length without margins, or the full cross axis.
            val indicatorWidth = indicator.intrinsicWidth
            val indicatorHeight = indicator.intrinsicHeight
            if (isHorizontal) {
                // Example: FIX, 300 px wide, 3 tabs, tabMargin 10, moving from tab 0 to tab 2 with
                // a 20 px indicator. The slot is 100 and the inner length 80; the tab views sit at
                // x 10 and 210, so the difference is 200. At offset 0.5 the start is 0 + 10 + 100
                // = 110, and centring adds 40 - 10 = 30, giving 140 to 160. At offset 1 it is 240
                // to 260, centred on the tab at 210 to 290.
                var indicatorStart = (tabWidth * lastIndex + tabMargin + tabWidthDiff * horizontalOffset).toInt()
                if (indicatorWidth != -1) {
                    indicatorStart += (tabWidthWithoutMargin / 2f - indicatorWidth / 2f).toInt()
                }

                indicatorLeft = indicatorStart
                indicatorRight = if (indicatorWidth == -1) {
                    (indicatorStart + tabWidthWithoutMargin).toInt()
                } else {
                    indicatorLeft + indicatorWidth
                }
                // Only TOP, BOTTOM and CENTER are accepted here; any other gravity throws while
                // drawing.
                when (indicatorGravity) {
                    Gravity.TOP -> {
                        indicatorTop = 0
                        indicatorBottom = if (indicatorHeight == -1) measuredHeight else indicatorHeight
                    }
                    Gravity.BOTTOM -> {
                        indicatorTop = if (indicatorHeight == -1) 0 else measuredHeight - indicatorHeight
                        indicatorBottom = measuredHeight
                    }
                    Gravity.CENTER -> {
                        if (indicatorHeight != -1) {
                            indicatorTop = measuredHeight / 2 - indicatorHeight / 2
                            indicatorBottom = indicatorTop + indicatorHeight
                        } else {
                            indicatorTop = 0
                            indicatorBottom = measuredHeight
                        }
                    }
                    else -> throw IllegalArgumentException("for horizontal mode only support gravity is TOP,BOTTOM,CENTER")
                }
            } else {
                // Same calculation as the horizontal branch, along y, using verticalOffset and the
                // indicator's height.
                var indicatorStart = (tabWidth * lastIndex + tabMargin + tabWidthDiff * verticalOffset).toInt()
                if (indicatorHeight != -1) {
                    indicatorStart += (tabWidthWithoutMargin / 2f - indicatorHeight / 2f).toInt()
                }
                indicatorTop = indicatorStart
                indicatorBottom = if (indicatorHeight == -1) {
                    (indicatorStart + tabWidthWithoutMargin).toInt()
                } else {
                    indicatorTop + indicatorHeight
                }

                // Only LEFT, RIGHT and CENTER are accepted here; any other gravity throws while
                // drawing.
                when (indicatorGravity) {
                    Gravity.LEFT -> {
                        indicatorLeft = 0
                        indicatorRight = if (indicatorWidth == -1) measuredWidth else indicatorWidth
                    }
                    Gravity.RIGHT -> {
                        indicatorLeft = if (indicatorWidth == -1) 0 else measuredWidth - indicatorWidth
                        indicatorRight = measuredWidth
                    }
                    Gravity.CENTER -> {
                        if (indicatorWidth == -1) {
                            indicatorLeft = 0
                            indicatorRight = measuredWidth
                        } else {
                            indicatorLeft = measuredWidth / 2 - indicatorWidth / 2
                            indicatorRight = indicatorLeft + indicatorWidth
                        }
                    }
                    else -> throw IllegalArgumentException("for vertical mode only support gravity is LEFT,RIGHT,CENTER")
                }
            }
            // 设置indicator 边界
            indicator.setBounds(indicatorLeft, indicatorTop, indicatorRight, indicatorBottom)
            indicator.draw(canvas)

        }

    }

    /**
     * 对ViewPager的Adapter针对Tab的翻译，规则如下：
     * title 会作为Tab 的 title
     */
    private class PagerTabAdapter(val pagerAdapter: PagerAdapter) : ItemSource {

        override fun getCount(): Int {
            return pagerAdapter.getCount()
        }

        /**
         * Pages from a plain PagerAdapter never show the dot.
         */
        override fun isItemEnabled(position: Int): Boolean {
            return false
        }

        /**
         * A null page title gives empty tab text; the other TextStyle fields keep their defaults.
         */
        override fun getItemStyle(position: Int): TextStyle {
            val item = TextStyle()
            var title = pagerAdapter.getPageTitle(position)
            item.text = title?.toString() ?: ""
            return item
        }
    }
}
