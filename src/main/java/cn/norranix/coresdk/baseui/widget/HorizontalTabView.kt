/*
 * Horizontally scrolling tab strip that passes all tab work to a TabViewHelper and hosts the
 * helper's tab container as its only child. Styled attributes set the helper's mode, tab size,
 * margin and indicator once, during construction. The public methods forward to the helper. As an
 * IndexListener it gets index changes and scrolls the chosen tab to the middle of the view.
 */
package cn.norranix.coresdk.baseui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import cn.norranix.coresdk.baseui.R
import cn.norranix.coresdk.baseui.util.dpToPx

import app.ui.tab.IndexListener
import app.ui.tab.ItemSource

class HorizontalTabView constructor(context: Context, attrs: AttributeSet?) :
  HorizontalScrollView(context, attrs, 0), IndexListener {

  val tabHelper: TabViewHelper

  init {
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalTabView)
    // Attribute value 0 picks FIX mode; any other value picks SCROLL.
    val mode = typedArray.getInt(R.styleable.HorizontalTabView_atv_tab_mode, 0)
    // Falls back to 50 dp when the attribute is absent.
    val tabSize = typedArray.getDimensionPixelSize(R.styleable.HorizontalTabView_atv_tab_size, 50.dpToPx())
    val tabMargin = typedArray.getDimensionPixelSize(R.styleable.HorizontalTabView_atv_tab_margin, 0)
    val indicator = typedArray.getDrawable(R.styleable.HorizontalTabView_atv_tab_indicator)
    val indicatorGravity = typedArray.getInt(R.styleable.HorizontalTabView_atv_tab_indicator_gravity, Gravity.BOTTOM)
    typedArray.recycle()

    // Fill-viewport stretches the container to at least the view's width, so tabs in FIX mode can
    // spread across it.
    this.isFillViewport = true
    clipChildren = false
    clipToPadding = false


    tabHelper = TabViewHelper(context, this, 0)
    tabHelper.mode = if (mode == 0) TabViewMode.FIX else TabViewMode.SCROLL
    tabHelper.tabSize = tabSize
    tabHelper.tabMargin = tabMargin
    tabHelper.indicator = indicator
    tabHelper.indicatorGravity = indicatorGravity

    // A HorizontalScrollView takes only one child, so any earlier children are cleared before the
    // container is added.
    removeAllViews()
    // FIX mode matches the parent's width so the tabs share it; SCROLL mode wraps its content so a
    // row wider than the view can scroll.
    addView(tabHelper.tabContainer, if (tabHelper.mode == TabViewMode.FIX) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
    this.isHorizontalScrollBarEnabled = false
  }

  /**
   * Scrolls so the centre of tab index lands at the centre of this view. With left 400, tab width
   * 100, scrollX 50 and view width 300, it scrolls by 250 and the tab centre ends up at 150. index
   * must be a valid child index.
   */
  override fun onIndexChanged(index: Int) {
    val tabView = tabHelper.tabContainer.getChildAt(index)
    smoothScrollBy(tabView.left + (tabView.width / 2) - scrollX - (width / 2), 0)
  }

  fun getTabView(index: Int): TextView? {
    return tabHelper.getTabTextView(index)
  }

  fun getCurrentTab(): Int {
    return tabHelper.selectedIndex
  }

  fun setCurrentTab(index: Int) {
    tabHelper.selectTab(index, false)
  }

  fun getCurrentTabView(): TextView {
    // Throws if the helper has no tab view at the selected index.
    return getTabView(getCurrentTab())!!
  }

  fun setAdapter(source: ItemSource) {
    tabHelper.populateTabs(source)
  }

  fun setIndicator(drawable: Drawable) {
    tabHelper.indicator = drawable
    // Forces the container to redraw with the new drawable.
    tabHelper.tabContainer.invalidate()
  }

  fun setOnTabSelectListener(g: ((position: Int, tabView: TextView) -> Unit)?) {
    tabHelper.onTabSelectListener = g
  }

  fun setupWithViewPager(viewPager: ViewPager) {
    tabHelper.setupWithViewPager(viewPager)
  }
}
