/*
 * Shows a paged list of mall goods that the user can narrow with two drop-down filters, one for
 * category and one for points. The PageHelper pulls each page from ScoreMallService.getGoodsList,
 * passing the current selectedCategory and selectedPoints and a page size of 10. The first
 * ScoreMallPage that arrives fills both filter lists and gives the two VerticalTabViews their
 * items. Picking a tab stores its value, closes the popup and reloads the list. The binding, and
 * every lazy view built on it, may only be touched after setContentView.
 */
package cn.norranix.app.bellebex.ui.activity.mall

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.seekbar.ItemDividerDecoration
import app.nav.ReflectUtils
import app.ui.tab.ItemSource
import app.ui.tab.TextStyle
import app.bellebex.databinding.FilterListBinding
import app.bellebex.mall.ui.GoodsListFirstTabClickListener
import app.bellebex.mall.ui.GoodsListItemClickListener
import app.bellebex.mall.ui.GoodsListSecondTabClickListener
import app.bellebex.mall.ui.GoodsListPopupDismissListener
import app.adapter.click.MallGoodsAdapter
import cn.norranix.app.common.entity.NameValue
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.bellebex.R
import cn.norranix.app.bellebex.entity.MallGoods
import cn.norranix.app.bellebex.entity.ScoreMallPage
import cn.norranix.app.bellebex.service.ScoreMallService
import cn.norranix.coresdk.baseui.widget.PageHelper
import cn.norranix.coresdk.baseui.widget.VerticalTabView

class GoodsListActivity : BaseActivity() {
    companion object {
        /**
         * Index 0 shows the category filter at 6/7 of the screen height and index 1 shows the
         * points filter at 3/7; any other index shows nothing. Multiplying before dividing keeps
         * integer precision, so a 1400 px screen gives heights of 1200 and 600.
         */
        fun showFilterPopup(activity: GoodsListActivity, initialIndex: Int) {
            val offset = IntArray(2)
            activity.binding.llFilter.getLocationOnScreen(offset)
            val contentView = when (initialIndex) {
                0 -> {
                    activity.popupWindow.height = ReflectUtils.screenHeight * 6 / 7
                    activity.categoryFilter
                }
                1 -> {
                    activity.popupWindow.height = ReflectUtils.screenHeight * 3 / 7
                    activity.pointsFilter
                }
                else -> null
            }
            // The popup is anchored below the filter bar, and the bar is marked selected while the
            // popup is open.
            contentView?.apply {
                activity.popupWindow.contentView = this
                activity.popupWindow.showAsDropDown(activity.binding.llFilter)
                activity.binding.llFilter.isSelected = true
            }

        }
    }

    // Binds the layout set by setContentView through the generated static bind(View)
    val binding: FilterListBinding by lazy {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        // A lazy property runs on first access, and onCreate first reads binding only after
        // setContentView, so this check passes there.
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        // The receiver is null because bind is a static method on the generated binding class.
        ReflectUtils.invokeMethod(
            FilterListBinding::class.java,
            null,
            "bind",
            arrayOf<Class<*>>(View::class.java),
            arrayOf(rootView.getChildAt(0))
        ) as FilterListBinding
    }
    /**
     * A null value means no filter of that kind, and it is passed to getGoodsList unchanged.
     */
    private var selectedCategory: String? = null
    private var selectedPoints: String? = null
    /**
     * The cast is unchecked: the view type comes from the layout.
     */
    private val pageHelper: PageHelper<MallGoods> by lazy {
        binding.phContent as PageHelper<MallGoods>
    }
    /**
     * Focusable and outside-touchable, together with a non-null background, let a tap outside the
     * popup dismiss it. Full width keeps the popup as wide as the screen.
     */
    private val popupWindow: PopupWindow by lazy {
        PopupWindow().apply {
            setOnDismissListener(GoodsListPopupDismissListener(this@GoodsListActivity))
            width = ViewGroup.LayoutParams.MATCH_PARENT
            isOutsideTouchable = true
            isFocusable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            @Suppress("DEPRECATION")
            val slide = Slide(Gravity.TOP)
            // enterTransition and exitTransition exist only from API 23, so older devices show the
            // popup without the slide.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                enterTransition = slide
                exitTransition = slide
            }
        }
    }
    private val categoryFilter: VerticalTabView by lazy {
        VerticalTabView(this, null)
            .apply {
                setBackgroundColor(cn.norranix.coresdk.baseui.util.getColor(R.color.colorPrimary))
                // The index refers to categories, which stays empty until the first ScoreMallPage
                // arrives. After dismissing the popup, the list is reloaded using the new filter
                // value.
                setOnTabSelectListener { index, _ ->
                    selectedCategory = categories[index].`val`
                    popupWindow.dismiss()
                    pageHelper.loadPageData()
                }
            }
    }
    private val pointsFilter: VerticalTabView by lazy {
        VerticalTabView(this, null)
            .apply {
                setBackgroundColor(cn.norranix.coresdk.baseui.util.getColor(R.color.colorPrimary))
                // This handler mirrors the category handler but reads from pointsCategories and
                // writes selectedPoints.
                setOnTabSelectListener { index, tab ->
                    selectedPoints = pointsCategories[index].`val`
                    popupWindow.dismiss()
                    pageHelper.loadPageData()
                }
            }
    }
    val pageAdapter = MallGoodsAdapter()
    private val mallService = ScoreMallService()
    private val categories: MutableList<NameValue> = mutableListOf()
    private val pointsCategories: MutableList<NameValue> = mutableListOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_goods_list)
        getToolBar().apply {
            setTitle(getString(R.string.title_allshangpin))
            setUnderLineEnable(true)
        }
        binding.rvContent.addItemDecoration(ItemDividerDecoration(this, RecyclerView.VERTICAL, -1))
        // PageHelper supplies the page argument as it; each request asks for 10 items.
        pageHelper.setUp({
            mallService.getGoodsList(selectedCategory, selectedPoints, it, 10)
        }, adapter = pageAdapter)
        pageAdapter.setOnItemClickListener(GoodsListItemClickListener(this))
        binding.tvFenlei.setOnClickListener(GoodsListFirstTabClickListener(this))
        binding.tvJifen.setOnClickListener(GoodsListSecondTabClickListener(this))
        // The filters are filled only once, because a non-empty categories list skips this block
        // on later pages. If fenlei is empty, categories stays empty, so the block runs again on
        // the next page. That is why pointsCategories is cleared before it is refilled.
        pageHelper.pageLiveData.observe(this, Observer { data ->
            data.data?.apply {
                if (this is ScoreMallPage && categories.isEmpty()) {
                    categories.addAll(this.fenlei)
                    pointsCategories.clear()
                    pointsCategories.addAll(this.jifen_ran)
                    categoryFilter.setAdapter(object : ItemSource {
                        override fun getItemStyle(position: Int) = TextStyle().apply {
                            text = categories[position].name.orEmpty()
                            // textColor takes a color selector resource id, not a resolved color,
                            // so the color can follow the selected state.
                            textColor = R.color.selector_accent_to_deepgray_selected
                        }

                        override fun isItemEnabled(position: Int) = false

                        override fun getCount() = categories.size


                    })
                    pointsFilter.setAdapter(object : ItemSource {
                        override fun getItemStyle(position: Int) = TextStyle().apply {
                            text = pointsCategories[position].name.orEmpty()
                            textColor = R.color.selector_accent_to_deepgray_selected
                        }

                        override fun isItemEnabled(position: Int) = false
                        override fun getCount() = pointsCategories.size

                    })
                }

            }

        })
    }


}
