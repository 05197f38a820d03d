/*
 * A filter bar that shows one tab per enabled filter category and opens the matching panel in one
 * shared drop-down PopupWindow. setEnabledFilters fills tabNames, which decides the tabs and their
 * order. tabSelectImpl maps the chosen tab's name to a panel, sizes the popup, shows it below the
 * bar and sends onOpen. Each panel's selection callback dismisses the popup, passes the choice to
 * every FilterCallback and relabels its tab. Dismissal recomputes the sort icon state, sends
 * onClose and clears the tab highlight.
 */
package cn.norranix.app.house.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.TextUtils
import android.transition.Slide
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import app.house.binding.ViewHouseListFilterBinding
import app.house.filter.FilterCallback
import app.house.filter.HouseListFilterTabAdapter
import app.house.filter.HybridFilterView
import app.house.filter.LocationFilterView
import app.house.filter.MannerFilterView
import app.house.filter.RentPriceFilterView
import app.house.filter.SortFilterView
import app.house.filter.SortIconClickListener
import app.nav.ReflectUtils
import cn.norranix.app.house.R

class HouseListFilterView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null
) : FrameLayout(context, set, 0) {

    /**
     * popupWindow and tabNames are declared further down but are only read inside this callback,
     * which runs after construction. The tab position is looked up by name in tabNames, so the
     * label reaches the right tab whichever tabs are enabled.
     */
    val mannerFilter: MannerFilterView =
        MannerFilterView(context).apply {
            setOnMannerFilterSelectedListener { rentTypeName, rentType, roomCount ->
                popupWindow.dismiss()
                forEachListener { onMannerSelected(rentType, roomCount) }
                setTabText(rentTypeName, tabNames.indexOf(context.getString(R.string.manner)))
            }
        }

    private val sortFilter: SortFilterView =
        SortFilterView(context).apply {
            setOnSortFilterListener { sort ->
                popupWindow.dismiss()
                forEachListener { onSortSelected(sort) }
            }
        }

    val trafficFilter: TrafficFilterView =
        TrafficFilterView(context).apply {
            binding.submitText.text = context.getString(R.string.complete)
            // Pin the submit button to the bottom of the panel
            binding.submitText.layoutParams.apply {
                (this as ConstraintLayout.LayoutParams).run {
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    // UNSET removes the top anchor, so only the parent-bottom constraint and the
                    // margin place the button.
                    topToBottom = ConstraintLayout.LayoutParams.UNSET
                    bottomMargin = ReflectUtils.dp2px(25f)
                }
            }
            setOnTrafficFilterSelectedListener { time, type, desc ->
                popupWindow.dismiss()
                forEachListener { onCommuteSelected(time, type) }
                setTabText(desc, tabNames.indexOf(context.getString(R.string.commuting_type)))
            }
        }

    val locationFilter: LocationFilterView =
        LocationFilterView(context, null, 0, false).apply {
            setOnLocationFilterListener { desc, isNear, isNoLimite, lat, lng, areaId, ditieNum, ditieName ->
                popupWindow.dismiss()
                forEachListener { onLocationSelected(isNear, isNoLimite, lat, lng, areaId, ditieNum, ditieName) }
                setTabText(desc, tabNames.indexOf(context.getString(R.string.location)))
            }
        }

    private val rentPriceFilter: RentPriceFilterView =
        RentPriceFilterView(context).apply {
            setOnRentPriceSelectedListener { startPrice, endPrice ->
                popupWindow.dismiss()
                forEachListener { onRentPriceSelected(startPrice, endPrice) }
                // The label comes from getPriceDesc() on the rent panel, not from the startPrice
                // and endPrice values passed to this callback.
                setTabText(getPriceDesc(), tabNames.indexOf(context.getString(R.string.rent_price)))
            }
        }
    private val hybridFilter: HybridFilterView =
        HybridFilterView(context).apply {
            setOnHybridSelectedListener { feature, state ->
                popupWindow.dismiss()
                forEachListener { onHybridSelected(feature, state) }
                // This tab always gets its own name back as the label, so selecting here only
                // resets the label's size and text.
                val name = context.getString(R.string.filter)
                setTabText(name, tabNames.indexOf(name))
            }
        }

    /**
     * Every panel is shown in this one popup; tabSelectImpl swaps contentView and height before
     * each show.
     */
    private val popupWindow: PopupWindow by lazy {
        PopupWindow().apply {
            setOnDismissListener(object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    // The sort icon's selected state is recomputed on every dismiss and is true
                    // only when sortFilter.selected equals 0.
                    binding.ivSort.isSelected = sortFilter.selected == 0
                    forEachListener { onClose() }
                    clearTabSelection()
                }
            })
            width = ViewGroup.LayoutParams.MATCH_PARENT
            // Outside-touchable and focusable, with a background drawable set, let a touch outside
            // the popup close it.
            isOutsideTouchable = true
            isFocusable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // The Slide transition and the popup's enter and exit transitions are only available
            // from API 23, so older devices show the popup without animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val slide = Slide(Gravity.TOP)
                slide.duration = 300
                enterTransition = slide
                exitTransition = slide
            }
        }
    }

    /**
     * Each event is delivered to every callback in the order it was added.
     */
    val filterListeners: MutableList<FilterCallback> = mutableListOf()
    /**
     * tabNames stays empty until setEnabledFilters runs. Panel lookup and label positions are
     * resolved against it.
     */
    val tabNames: MutableList<String> = mutableListOf()
    private var mannerEnabled: Boolean = true
    private var locationEnabled: Boolean = true
    private var rentEnabled: Boolean = true
    private var hybridEnabled: Boolean = true
    private var sortEnabled = true
    private var trafficEnabled: Boolean = false

    lateinit var binding: ViewHouseListFilterBinding

    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.view_house_list_filter,
            this,
            false
        )
        addView(view)
        // The layout is inflated without attaching and then added by hand, so binding wraps the
        // child that is actually shown.
        binding = ViewHouseListFilterBinding.bind(view).apply {
            htvTab.setAdapter(HouseListFilterTabAdapter(this@HouseListFilterView))
            htvTab.setOnTabSelectListener { index, _ -> tabSelectImpl(index) }
            ivSort.setOnClickListener(SortIconClickListener(this@HouseListFilterView))
        }
    }
    /**
     * Tabs always follow the fixed order manner, commuting, location, rent, filter. With the
     * defaults there are four tabs, and location is at index 1. Enabling traffic puts commuting at
     * index 1 and moves location to 2. Sort is not a tab; it only toggles the ivSort icon.
     */
    fun setEnabledFilters(
        mannerEnable: Boolean = true,
        locationEnable: Boolean = true,
        rentEnable: Boolean = true,
        hybridEnable: Boolean = true,
        sortEnable: Boolean = true,
        trafficEnable: Boolean = false
    ) {
        mannerEnabled = mannerEnable
        locationEnabled = locationEnable
        rentEnabled = rentEnable
        hybridEnabled = hybridEnable
        sortEnabled = sortEnable
        trafficEnabled = trafficEnable

        tabNames.clear()
        if (mannerEnabled) tabNames.add(context.getString(R.string.manner))
        if (trafficEnabled) tabNames.add(context.getString(R.string.commuting_type))
        if (locationEnabled) tabNames.add(context.getString(R.string.location))
        if (rentEnabled) tabNames.add(context.getString(R.string.rent_price))
        if (hybridEnabled) tabNames.add(context.getString(R.string.filter))
        // Re-apply the current adapter so the tabs are rebuilt from tabNames
        val tabHelper = binding.htvTab.tabHelper
        // If no adapter is set, the tabs are not rebuilt.
        tabHelper.tabAdapter?.let { tabHelper.populateTabs(it) }
        binding.ivSort.visibility = (if (sortEnabled) View.VISIBLE else GONE)
        clearTabSelection()
    }

    fun clearTabSelection() {
        val tabView = binding.htvTab
        // Only the child at the current tab index is deselected. The safe call skips the step when
        // no child exists there.
        tabView.tabHelper.tabContainer.getChildAt(tabView.getCurrentTab())?.isSelected = false
    }

    /**
     * A non-null text is shown at 14sp. A null text restores the tab's own name at 15sp, which
     * needs position to be a valid tabNames index.
     */
    fun setTabText(text: String?, position: Int) {
        binding.htvTab.tabHelper.getTabTextView(position)?.apply {
            ellipsize = TextUtils.TruncateAt.END
            if (text != null) {
                setTextSize(14f)
                setText(text)
            } else {
                setTextSize(15f)
                setText(tabNames[position])
            }
        }
    }

    fun tabSelectImpl(index: Int) {
        val location = IntArray(2)
        binding.htvTab.getLocationOnScreen(location)

        val rootLocation = IntArray(2)
        binding.htvTab.rootView.getLocationOnScreen(rootLocation)
        // This is the distance from the bar's bottom edge to the root view's bottom edge. For
        // example, a root at y=0 with height 2000 and a bar at y=300 with height 100 give
        // 2000+0-100-300 = 1600 px.
        val maxHeight =
            binding.htvTab.rootView.height + rootLocation[1] - binding.htvTab.height - location[1]

        // Any index outside tabNames, such as -1, gives null and opens the sort panel. A name that
        // matches no case opens nothing.
        val tabName = tabNames.getOrNull(index)
        val filterView = when (tabName) {
            context.getString(R.string.manner) -> mannerFilter.apply { popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT }
            context.getString(R.string.commuting_type) -> trafficFilter.apply { popupWindow.height = ViewGroup.LayoutParams.MATCH_PARENT }
            // The location panel receives the space below the bar as its own limit and wraps its
            // content.
            context.getString(R.string.location) -> locationFilter.apply { this.maxHeight = maxHeight; popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT }
            context.getString(R.string.rent_price) -> rentPriceFilter.apply { popupWindow.height = ViewGroup.LayoutParams.MATCH_PARENT }
            context.getString(R.string.filter) -> hybridFilter.apply { popupWindow.height = ViewGroup.LayoutParams.MATCH_PARENT }
            null -> sortFilter.apply { popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT }
            else -> null
        }

        filterView?.let { view ->
            popupWindow.contentView = view
            // On API 24+ a full-height popup is limited to the space below the tabs
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && popupWindow.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                popupWindow.height = maxHeight
            }
            // The popup is anchored directly below this filter bar.
            popupWindow.showAsDropDown(this)
            // onOpen reaches the listeners only when a panel is actually shown, after showAsDropDown.
            forEachListener { onOpen() }
        }
    }

    /**
     * Runs the block with each registered callback as its receiver.
     */
    fun forEachListener(call: FilterCallback.() -> Unit) {
        filterListeners.forEach { it.call() }
    }

}
