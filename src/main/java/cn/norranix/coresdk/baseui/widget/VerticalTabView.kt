/*
 * Vertical, scrollable tab bar that reads its layout attributes and hands them to a TabViewHelper
 * set to vertical orientation. It hosts the helper's container as its single child. The helper
 * calls onIndexChanged after each selection, and the view then scrolls to bring the chosen tab to
 * the centre. The public methods forward to the helper, so tabs come either from setAdapter or
 * from setupWithViewPager.
 */
package cn.norranix.coresdk.baseui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.ViewPager
import app.ui.tab.IndexListener
import app.ui.tab.ItemSource
import cn.norranix.coresdk.baseui.R
import cn.norranix.coresdk.baseui.util.dpToPx

class VerticalTabView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs, 0),
    IndexListener {
    val tabHelper = TabViewHelper(context, this, orientation = LinearLayout.VERTICAL)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.VerticalTabView)
        // An attribute value of 0 means FIX; any other value selects SCROLL.
        val tabMode = a.getInt(R.styleable.VerticalTabView_atv_tab_mode, 0)
        val tabSize = a.getDimensionPixelSize(R.styleable.VerticalTabView_atv_tab_size, 50.dpToPx())
        val tabMargin = a.getDimensionPixelSize(R.styleable.VerticalTabView_atv_tab_margin, 0)
        val tabIndicator = a.getDrawable(R.styleable.VerticalTabView_atv_tab_indicator)
        // Defaults to LEFT because vertical drawing accepts only LEFT, RIGHT or CENTER.
        val indicatorGravity =
            a.getInt(R.styleable.VerticalTabView_atv_tab_indicator_gravity, Gravity.LEFT)
        // 释放a
        a.recycle()
        isFillViewport = true
        clipChildren = false
        clipToPadding = false
        tabHelper.mode = if (tabMode == 0) TabViewMode.FIX else TabViewMode.SCROLL
        tabHelper.tabSize = tabSize
        tabHelper.tabMargin = tabMargin
        tabHelper.updateIndicator(tabIndicator)
        tabHelper.indicatorGravity = indicatorGravity
        removeAllViews()
        // In FIX mode the container fills the viewport so the weighted tabs share its height; in
        // SCROLL mode it wraps its fixed-size tabs and can grow past the view to scroll.
        addView(
            tabHelper.tabContainer,
            LayoutParams.MATCH_PARENT,
            if (tabHelper.mode == TabViewMode.FIX) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT
        )
        isHorizontalScrollBarEnabled = false
    }

    /**
     * Scrolls by the distance from the tab's centre to the viewport's centre. Example: tab top
     * 500, scrollY 100, tab height 50 and view height 400 give 400 + 25 - 200 = 225, so scrollY
     * becomes 325 and the tab centre at 525 sits in the middle of the view.
     */
    override fun onIndexChanged(position: Int) {
        val tab = tabHelper.tabContainer.getChildAt(position)
        val tabBottomWhenNested = tab.top - scrollY
        val top = tabBottomWhenNested + tab.height / 2 - height / 2
        smoothScrollBy(0, top)
    }

    fun setCurrentTab(position: Int) {
        tabHelper.selectTab(position, false)
    }

    fun getCurrentTab(): Int {
        return tabHelper.selectedIndex
    }

    /**
     * Needs a tab at the current index; when there is none, the !! throws.
     */
    fun getCurrentTabView():TextView {
        return tabHelper.getTabTextView(getCurrentTab())!!
    }

    fun setAdapter(adapter: ItemSource) {
        tabHelper.populateTabs(adapter)
    }

    fun setIndicator(drawable: Drawable) {
        tabHelper.indicator = drawable
        tabHelper.tabContainer.invalidate()
    }

    /**
     * A later call to setupWithViewPager replaces this listener.
     */
    fun setOnTabSelectListener(l: ((Int, TextView) -> Unit)?) {
        tabHelper.onTabSelectListener = l
    }

    fun setupWithViewPager(viewPager: ViewPager) {
        tabHelper.setupWithViewPager(viewPager)
    }

}
