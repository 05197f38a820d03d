/*
 * Shows a paged list of houses filtered by a commute route. It reads the route parameters passed
 * in at navigation and builds a toolbar with back, search and map items. It gives PageHelper a
 * loader that calls HouseService.getHouseList with the filter state held in FilterViewModel plus
 * the route's address, coordinates, type and time. A search result callback rewrites the location
 * or keyword fields of the view model and reloads the list, while the view model's searchText
 * keeps the search box text in step. The filter view starts from the route's mode and duration,
 * and a global festival colour repaints the adapter's prices.
 */
package cn.norranix.app.house.ui.activity.comuting

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.house.binding.HouseListFilterBinding
import app.house.click.commuting.TrafficClearListener
import app.house.click.commuting.TrafficFilterListener
import app.house.click.commuting.TrafficItemClickListener
import app.house.click.commuting.TrafficListMapClickListener
import app.house.click.commuting.TrafficListNavClickListener
import app.house.click.commuting.TrafficListSearchClickListener
import app.house.adapter2.TrafficListAdapter
import app.house.map.viewmodel.FilterViewModel
import app.seekbar.ItemDividerDecoration
import app.navigator.NavigatorResult
import app.navigator.NavigatorResultRegister
import app.nav.ReflectUtils
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.house.R
import cn.norranix.app.house.entity.TrafficListRouteParams
import cn.norranix.app.house.service.HouseService
import cn.norranix.app.house.service.entity.HouseList
import cn.norranix.app.house.service.entity.HouseSearch
import cn.norranix.coresdk.baseui.widget.PageHelper
import cn.norranix.coresdk.router.navParams
import cn.norranix.coresdk.router.registerForResult
import cn.norranix.coresdk.baseui.util.observeValue
import cn.norranix.app.common.viewmodel.globalViewModels
import app.house.list.createSearchView
import cn.norranix.coresdk.widgets.ClearTextView

class TrafficListActivity : BaseActivity() {

    companion object {
        /**
         * Duration index used when the route's time matches none of the filter's duration options.
         */
        const val DEFAULT_INDEX = 0
    }

    // Binds the view inflated by setContentView through the binding's static "bind" method
    val binding by lazy {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        // Reading binding before setContentView in onCreate throws here, because the binding is
        // built from the first child of the content view.
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        ReflectUtils.invokeMethod(
            HouseListFilterBinding::class.java, null, "bind",
            arrayOf<Class<*>>(View::class.java), arrayOf(rootView.getChildAt(0))
        ) as HouseListFilterBinding
    }
    val viewModel by viewModels<FilterViewModel>()
    private val globalViewModel: GlobalViewModel by globalViewModels()
    val routeParams: TrafficListRouteParams by navParams()
    private val houseService = HouseService()
    @Suppress("UNCHECKED_CAST")
    val pageHelper by lazy { binding.pageHelper as PageHelper<HouseList> }
    val adapter = TrafficListAdapter()
    lateinit var searchView: ClearTextView

    val searchResultRegister: NavigatorResultRegister<HouseSearch> = registerForResult { result: NavigatorResult<HouseSearch> ->
        val site = result.transmitData
        // Coordinates are cleared first, so a keyword search never keeps the previous site's
        // position.
        viewModel.latitude = null
        viewModel.longitude = null
        // A type other than -1 counts as a located site: its lat, lng and id become the position
        // and floor filters, and the keyword is emptied. Type -1 is a plain keyword search that
        // drops the floor and uses the value as lookupValue.
        if (site.type != -1) {
            viewModel.latitude = site.lat
            viewModel.longitude = site.lng
            viewModel.floor = site.id
            viewModel.lookupValue = ""
        } else {
            viewModel.floor = null
            viewModel.lookupValue = site.value
        }
        // Setting searchText shows the chosen value in the search box through the observer
        // registered in onCreate.
        viewModel.searchText.value = site.value

        // Reloads the pages so the loader picks up the filters that were just written.
        binding.pageHelper.loadPageData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_house_list)
        binding.toolbar.addLeftViews(
            binding.toolbar.createItem().apply {
                withIcon(R.drawable.ic_back)
                iconSize = ReflectUtils.dp2px(15f)
                clickListener = TrafficListNavClickListener(this@TrafficListActivity)
            }.build()
        )
        searchView = createSearchView(
            this,
            TrafficListSearchClickListener(this),
            TrafficClearListener(this)
        )
        binding.toolbar.apply {
            stretchCenter = true
            setCenterView(searchView)
        }
        binding.toolbar.addRightViews(
            binding.toolbar.createItem().apply {
                withIcon(R.drawable.ic_home_map)
                iconSize = ReflectUtils.dp2px(23f)
                clickListener = TrafficListMapClickListener(this@TrafficListActivity)
            }.build()
        )
        binding.contentList.addItemDecoration(ItemDividerDecoration(this, RecyclerView.VERTICAL, Color.WHITE))

        // The loader reads the view model on every call, so changes from the search callback or
        // the filter listeners take effect on the next load. The page size is fixed at 10.
        pageHelper.setUp({ page ->
            houseService.getHouseList(
                viewModel.minPrice,
                viewModel.maxPrice,
                viewModel.lookupValue,
                null,
                viewModel.floor,
                viewModel.latitude,
                viewModel.longitude,
                viewModel.startPrice,
                viewModel.endPrice,
                viewModel.feature,
                viewModel.distance,
                viewModel.sortOrder,
                "",
                "",
                viewModel.lookupKey,
                page,
                10,
                routeParams.addr,
                routeParams.latlng.latitude,
                routeParams.latlng.longitude,
                routeParams.type,
                routeParams.time
            )
        }, adapter = adapter)
        binding.filterView.setEnabledFilters(true, false, true, true, true, true)
        with(binding.filterView) {
            trafficFilter.let {
                it.trafficModeLiveData.value = routeParams.type
                // indexOf returns -1 when routeParams.time is not one of durationContents. For
                // example, with options of 15, 30 and 45 and a time of 20, the result is -1, so
                // DEFAULT_INDEX 0 selects the first option.
                it.trafficDurationLiveData.value = it.durationContents.indexOf(routeParams.time)
                    .takeIf { it != -1 } ?: DEFAULT_INDEX
            }
            // The !! throws if modeLabels has no label for the route type. The tab to relabel is
            // found by matching the commuting_type string in tabNames.
            setTabText(trafficFilter.modeLabels[routeParams.type]!!, tabNames.indexOf(context.getString(R.string.commuting_type)))
            filterListeners.add(TrafficFilterListener(this@TrafficListActivity))
        }

        adapter.setOnItemChildClickListener(TrafficItemClickListener(this))

        viewModel.searchText.observe(this) {
            searchView.setText(it)
        }

        globalViewModel.festivalLiveData.observeValue(this) {
            // The colour is rebuilt from the accent's channels. notifyDataSetChanged then redraws
            // every row so that prices already on screen pick up the new colour.
            adapter.priceColor = Color.argb(it.colorAccent.alpha, it.colorAccent.red, it.colorAccent.green, it.colorAccent.blue)
            adapter.notifyDataSetChanged()
        }
    }

}
