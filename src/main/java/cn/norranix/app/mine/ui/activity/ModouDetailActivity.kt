/*
 * Shows a paged list of ModouDetail records from ModouService, sending the current filter
 * parameters from ModouViewModel as JSON with each request. The page loader regroups every
 * successful page by month and inserts header rows, so month sections continue across pages. A
 * toolbar filter button stays hidden until the view model's filters arrive. Each arrival rebuilds
 * a popup holding one four-column grid per filter group. Picking a value writes it into the filter
 * parameters, closes the popup and reloads the page data.
 */
package cn.norranix.app.mine.ui.activity

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.PageContentBinding
import app.mine.adapter.ModouDetailAdapter
import app.mine.ui.listener.ModouDetailDismissListener
import app.mine.ui.listener.ModouDetailPopupClickListener
import app.nav.ReflectUtils
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.mine.R
import cn.norranix.app.mine.entity.ModouDetail
import cn.norranix.app.mine.entity.ModouFilterValue
import cn.norranix.app.mine.service.ModouService
import cn.norranix.app.mine.viewmodel.ModouViewModel
import cn.norranix.coresdk.baseui.util.dpToPx
import cn.norranix.coresdk.baseui.util.getColor
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.baseui.util.toJson
import cn.norranix.coresdk.baseui.widget.PageHelper

class ModouDetailActivity : BaseActivity() {
    /**
     * Resolved on first access from the first child of the content frame, so it may only be read
     * after setContentView; pageHelper depends on it, which is why onCreate sets the layout before
     * calling setUp.
     */
    val binding by lazy {
        val contentView = this.findViewById<ViewGroup>(android.R.id.content)
        val pageContentBinding = if (contentView.childCount > 0) {
            // Binds the layout's root view via the binding class's static "bind" method
            ReflectUtils.invokeMethod(
                PageContentBinding::class.java,
                null,
                "bind",
                arrayOf<Class<*>>(View::class.java),
                arrayOf(contentView.getChildAt(0))
            ) as PageContentBinding
        } else {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        pageContentBinding
    }
    private val viewModel by viewModels<ModouViewModel>()

    /**
     * Casts the binding's helper to a PageHelper of ModouDetail so the loader can read earlier
     * rows as ModouDetail.
     */
    private val pageHelper by lazy {
        binding.helper as PageHelper<ModouDetail>
    }

    /**
     * Built lazily on the first filters emission; the transparent background together with
     * outside-touchable and focusable lets a tap outside the window dismiss it.
     */
    val popupWindow by lazy {
        PopupWindow().apply {
            setBackgroundDrawable(ColorDrawable(0))
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            this.isOutsideTouchable = true

            this.isFocusable = true
            // Popup enter and exit transitions exist only from API 23, so older devices show the
            // popup without the slide.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val enterSlide = Slide(Gravity.TOP)
                this.enterTransition = enterSlide  // 进入动画
                this.exitTransition = enterSlide   // 退出动画
            }
            this.setOnDismissListener(ModouDetailDismissListener(this@ModouDetailActivity))
        }
    }
    private lateinit var filterView : View
    private val service = ModouService()
    private val pageLoader = ModouDetailAdapter()
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_page_list)
        getToolBar().apply {
            this.setTitle(getStringRes(R.string.modou_in_expend_detail))
            this.setUnderLineEnable(true)
            val viewBuilder = this.createItem()
            viewBuilder.text = getStringRes(R.string.filter)
            filterView = viewBuilder.build()
            this.addRightViews(filterView)
            // Hidden until the filters observer below has filled the popup, which then makes it
            // visible.
            filterView.visibility = View.GONE
        }
        pageHelper.setUp(
            {
                // The page number from PageHelper arrives as it, with a page size of 10; the
                // filter map is serialized at request time, so a filter pick applies to the next
                // load.
                val res = service.getModouDetail(
                    viewModel.filterParams.value.toJson(),
                    it,
                    10
                )
                if (res.success && res.data != null && res.data!!.data.isNotEmpty()) {
                    // Failed or empty responses are returned unchanged. Otherwise items are
                    // regrouped by month, and each group gets a header row.
                    // A later page continues the list, so its last row's month is the one shown;
                    // page 1 replaces the list and keeps every header.
                    val existingMonth = if (it > 1)
                        this@ModouDetailActivity.pageHelper.pageLiveData.value?.data?.data?.lastOrNull() else null
                    // Group the items by month, each group led by a header item
                    val newData = (res.data!!.data.groupBy { v -> v.month }).map { map ->
                        val news = mutableListOf<ModouDetail>()
                        news.add(ModouDetail("", "", "", map.key, "", "", true))
                        news.addAll(map.value)
                        news
                    }.flatten()
                    // Drop the header when the month is already shown
                    val filteredList = if (existingMonth?.month == newData.first().month) {
                        newData.toMutableList().apply { removeFirst() }
                    } else {
                        newData
                    }
                    (res.data?.data as MutableList<ModouDetail>?)?.clear()
                    (res.data?.data as MutableList<ModouDetail>?)?.addAll(filteredList)
                }
                res

            },
            adapter = pageLoader
        )
        filterView.setOnClickListener(ModouDetailPopupClickListener(this@ModouDetailActivity))
        viewModel.filters.observeData(this) {
            val popup = popupWindow
            // Every emission replaces the popup's whole content, adding one grid per filter group
            // in the order received.
            popup.contentView = LinearLayout(this@ModouDetailActivity).apply {
                orientation = LinearLayout.VERTICAL
                it.map { item ->
                    RecyclerView(this@ModouDetailActivity).apply {
                        layoutManager = GridLayoutManager(this@ModouDetailActivity, 4)
                        setBackgroundColor(getColor(R.color.colorPrimary))
                        val spaceSize = 10.dpToPx()
                        setPadding(spaceSize, spaceSize, spaceSize, spaceSize)
                        val singleAdapter =
                            FilterAdapter(item, R.layout.item_modou_filter, item.value).apply {
                                // A pick stores the value's name, not its shown text, under the
                                // group's key before reloading, so the reload reads the new
                                // parameter.
                                setOnItemClickListener { _, _, position ->
                                    viewModel.filterParams.value[item.key] =
                                        (this.data[position] as ModouFilterValue).name
                                    popupWindow.dismiss()
                                    pageHelper.loadPageData()
                                }
                            }
                        adapter = singleAdapter
                    }
                }.forEach { recyclerView ->
                    addView(recyclerView)
                }
            }
            filterView.visibility = View.VISIBLE
        }
    }
}
