/*
 * Lists balance records page by page, with a toolbar filter button that appears once data arrives.
 * PageHelper runs the request lambda, which calls getBalanceDetail with the current
 * selectedFilter, and feeds the results to pageRequest. The pageLiveData observer waits for the
 * first successful BalancePage, then reveals the filter button and builds the popup's category
 * grid. Picking a category stores its position, closes the popup and reloads the list. Item
 * clicks, the filter click and popup dismissal are handled by listener objects that receive this
 * activity. popupWindow and pageRequest are not private.
 */
package cn.norranix.app.mine.ui.activity.balance

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.PageContentBinding
import app.mine.balance.click.BalanceFilterClickListener
import app.mine.balance.click.BalanceListClickListener
import app.mine.balance.click.BalanceListDismissListener
import app.mine.adapter.BalanceDetailAdapter
import cn.norranix.coresdk.baseui.activity.viewBinding
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.mine.R
import cn.norranix.app.mine.entity.BalanceDetail
import cn.norranix.app.mine.entity.BalancePage
import cn.norranix.app.mine.service.UserService
import cn.norranix.coresdk.baseui.util.dpToPx
import androidx.core.view.isVisible
import cn.norranix.coresdk.baseui.widget.PageHelper

class BalanceListActivity : BaseActivity() {
    companion object {
        private const val defaultIndex = 0
    }

    private lateinit var filterView: View
    private val binding: PageContentBinding by viewBinding()
    /**
     * Lazy, so the cast of the layout's helper runs on first use in onCreate, after
     * setContentView.
     */
    private val pageHelper by lazy { binding.helper as PageHelper<BalanceDetail> }
    /**
     * The popup is built on first access. With a transparent background, outside touches enabled
     * and focus, a tap outside it or the back key can close it.
     */
    val popupWindow: PopupWindow by lazy {
        PopupWindow().apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            isOutsideTouchable = true
            isFocusable = true
            // PopupWindow enter and exit transitions exist only from API 23, so older devices show
            // the popup without the slide.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Slide(Gravity.TOP).let {
                    enterTransition = it
                    exitTransition = it
                }
            }
            setOnDismissListener(BalanceListDismissListener(this@BalanceListActivity))
        }
    }
    private val userService = UserService()
    val pageRequest = BalanceDetailAdapter()
    /**
     * Null until a category is picked, so the first requests go out unfiltered; once set, it holds
     * the clicked grid position, not the category text.
     */
    private var selectedFilter: Int? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_page_list)
        getToolBar().apply {
            setTitle("余额明细")
            setUnderLineEnable(true)
            filterView = createItem().apply { text = "筛选" }.build()
            addRightViews(filterView)
            // Hidden until the observer sees a successful page; its visibility is also the marker
            // that the popup content exists.
            filterView.visibility = View.GONE
        }

        // The lambda reads selectedFilter on each call, so a reload after picking a category sends
        // the new value, with 10 records per page.
        pageHelper.setUp({ page ->
            userService.getBalanceDetail(selectedFilter, page, 10)
        }, adapter = pageRequest)
        pageRequest.setOnItemClickListener(BalanceListClickListener(this))
        filterView.setOnClickListener(BalanceFilterClickListener(this))
        pageHelper.pageLiveData.observe(this) { api ->
            if (api.success && api.data is BalancePage) {
                // Build the filter popup once, on the first page that carries the categories
                if (!filterView.isVisible) {
                    filterView.visibility = View.VISIBLE
                    popupWindow.contentView = RecyclerView(this).apply {
                        setBackgroundColor(cn.norranix.coresdk.baseui.util.getColor(R.color.colorPrimary))
                        15.dpToPx().let {
                            setPadding(it, it, it, it)
                        }
                        // The grid has four columns; its cells are the orderCate strings from that
                        // first page.
                        layoutManager = GridLayoutManager(this@BalanceListActivity, 4)
                        adapter =
                            FilterAdapter(R.layout.item_modou_filter, (api.data as BalancePage).orderCate, api).apply {
                                setOnItemClickListener { _, _, i ->
                                    selectedFilter = i
                                    // Dismissing fires BalanceListDismissListener. loadPageData
                                    // then reloads the list through pageHelper using the updated
                                    // selectedFilter.
                                    popupWindow.dismiss()
                                    pageHelper.loadPageData()
                                }
                            }
                    }
                }
            }
        }
    }
}
