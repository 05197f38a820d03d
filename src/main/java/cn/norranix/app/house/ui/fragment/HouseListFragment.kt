/*
 * Shows a paged list of houses whose query is built from the filter fields held in
 * FilterViewModel. Route parameters seed those fields before the page loader is set up. After
 * that, the filter panel callbacks and the search-screen result each write new values into the
 * view model and then ask the page helper to reload. The page loader reads every field again on
 * each page request, so the view model is the only state that carries filter choices between these
 * paths. The global skin's accent colour sets the price colour drawn by the adapter.
 */
package cn.norranix.app.house.ui.fragment

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import cn.norranix.app.common.ui.fragment.common.base.BaseFragment
import cn.norranix.app.common.util.BaiduMapUtils
import cn.norranix.app.common.util.PermissionStatus
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.common.viewmodel.globalViewModels
import cn.norranix.coresdk.baseui.util.observeValue
import cn.norranix.coresdk.router.registerForResult
import app.house.list.createSearchView
import cn.norranix.app.house.R
import app.house.adapter2.TaggedHouseListAdapter
import app.house.binding.HouseListFilterBinding
import cn.norranix.coresdk.baseui.activity.viewBinding
import app.house.filter.FilterCallback
import app.house.list.BackClickListener
import app.house.list.HouseListItemClickListener
import app.house.list.HouseSearchClearListener
import app.house.list.MapClickListener
import app.house.list.SearchClickListener
import app.house.map.viewmodel.FilterViewModel
import cn.norranix.app.house.service.HouseService
import cn.norranix.app.house.service.entity.HouseList
import cn.norranix.app.house.service.entity.HouseListRouteParams
import cn.norranix.app.house.service.entity.HouseSearch
import cn.norranix.coresdk.baseui.util.dpToPx
import cn.norranix.coresdk.baseui.widget.PageHelper
import cn.norranix.coresdk.router.navParams
import cn.norranix.coresdk.widgets.ClearTextView
import app.navigator.NavigatorResult
import app.navigator.NavigatorResultRegister
import app.platform.requestPermissionStatus
import app.seekbar.ItemDividerDecoration
import com.baidu.location.BDLocation
import kotlinx.coroutines.launch

class HouseListFragment : BaseFragment() {

    companion object {
        const val INITIAL_TAB = 0
    }

    /**
     * Bound to requireView(), so it must only be touched once the view exists, from onViewCreated
     * on. A recreated view is bound anew.
     */
    val binding: HouseListFilterBinding by viewBinding()
    /**
     * Unchecked cast of the binding's page helper. Like binding, it is only usable once the view
     * exists.
     */
    private val pageHelper get() =
        binding.pageHelper as PageHelper<HouseList>

    val viewModel: FilterViewModel by viewModels()
    private val globalViewModel: GlobalViewModel by globalViewModels()
    private val showBackButton: Boolean? by navParams("show_back_button")
    private val routeParams: HouseListRouteParams? by navParams("activity_transmit_data")

    private lateinit var searchView: ClearTextView
    private val adapter = TaggedHouseListAdapter(R.layout.item_house_list)
    private val houseService = HouseService()

    override fun createContentView(
        context: Context,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_house_list, container, false)
    }

    /**
     * Asks for coarse and fine location together. Any status other than GRANTED shows a toast and
     * returns null. Otherwise it takes one location fix, and a null fix also shows a toast and
     * returns null. Callers treat null as a signal to stop without changing any filter state.
     */
    private suspend fun requestLocation(): BDLocation? {
        val result = requestPermissionStatus(
            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
            false
        )
        if (result != PermissionStatus.GRANTED) {
            showLongToast(getString(R.string.gps_permissions_failed))
            return null
        }
        showShortToast(getString(R.string.locationing))
        return BaiduMapUtils.singleLocation() ?: run {
            showLongToast(getString(R.string.location_fail))
            null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.apply {
            if (showBackButton == true) {
                val backItem = createItem()
                backItem.withIcon(R.drawable.ic_back)
                backItem.iconSize = 15.dpToPx()
                backItem.clickListener = BackClickListener(this@HouseListFragment)
                addLeftViews(backItem.build())
            }
            // The search view fills the toolbar centre. Its start margin is 0 when a back button
            // sits to its left, and 20dp otherwise.
            searchView = createSearchView(requireContext(),
                clickListener = SearchClickListener(this@HouseListFragment),
                clearListener = HouseSearchClearListener(this@HouseListFragment))
            (searchView.layoutParams as ViewGroup.MarginLayoutParams).marginStart =
                if (showBackButton == true) 0 else 20.dpToPx()
            stretchCenter = true
            setCenterView(searchView)
            val mapItem = createItem()
            mapItem.withIcon(R.drawable.ic_home_map)
            mapItem.iconSize = 23f.dpToPx()
            mapItem.clickListener = MapClickListener(this@HouseListFragment)
            addRightViews(mapItem.build())
        }

        // Mirrors searchText into the search view, so every later write to searchText.value shows
        // up in the toolbar. Those writes come from the route name, applySearch and the location
        // callback.
        viewModel.searchText.observe(this) {
            searchView.text = it
        }
        // Seeded before pageHelper.setUp, so the loader sees the route's community and rent type
        // from its first request.
        viewModel.communityId = routeParams?.communityId
        viewModel.rentType = routeParams?.rentType

        // Restores the manner tab from the route's rent type, using 0 as the sub-type. The tab is
        // located by matching its label string against tabNames.
        viewModel.rentType?.let {
            binding.filterView.apply {
                mannerFilter.restoreSelection(it, 0)
                setTabText(mannerFilter.getTypeDesc(), tabNames.indexOf(context.getString(R.string.manner)))
            }
        }
        // Shows the community name, or an empty string when there is none. A route search applied
        // just after this replaces it with the search value.
        viewModel.searchText.value = routeParams?.communityName ?: ""
        routeParams?.search?.let {
            applySearch(it)
        }
        // Rebuilds the accent colour channel by channel for the adapter. notifyDataSetChanged
        // redraws rows that are already bound, which would otherwise keep the old colour.
        globalViewModel.festivalLiveData.observeValue(this) { skin ->
            adapter.priceColor = Color.argb(
                skin.colorAccent.alpha,
                skin.colorAccent.red,
                skin.colorAccent.green,
                skin.colorAccent.blue
            )
            adapter.notifyDataSetChanged()
        }
        binding.contentList.addItemDecoration(ItemDividerDecoration(context, RecyclerView.VERTICAL, -1))
        // The lambda reads the view model fields at call time rather than capturing them.
        // Callbacks therefore only update fields and call loadPageData to refetch with the new
        // criteria.
        pageHelper.setUp(
            { page ->
                houseService.getHouseList(
                    viewModel.rentType,
                    viewModel.rentSubType,
                    viewModel.lookupValue,
                    viewModel.areaId,
                    viewModel.communityId,
                    viewModel.latitude,
                    viewModel.longitude,
                    viewModel.startPrice,
                    viewModel.endPrice,
                    viewModel.feature,
                    viewModel.featureType,
                    viewModel.sortOrder,
                    viewModel.ditieName,
                    viewModel.ditieNum,
                    viewModel.lookupKey,
                    page
                )
            },
            adapter = adapter
        )
        // Five filters are enabled and the sixth is disabled, in the order that setEnabledFilters
        // defines.
        binding.filterView.setEnabledFilters(
            true,
            true,
            true,
            true,
            true,
            false
        )

        // Each selection callback updates only its own view model fields, so choices made in other
        // tabs stay in effect across reloads.
        binding.filterView.filterListeners.add(object : FilterCallback {
            override fun onOpen() {
                binding.pageHelper.multipleStatus?.showContent()
            }
            override fun onCommuteSelected(time: String, index: Int) {
            }

            override fun onRentPriceSelected(startPrice: String, endPrice: String) {
                viewModel.startPrice = startPrice
                viewModel.endPrice = endPrice
                pageHelper.loadPageData()
            }
            override fun onHybridSelected(feature: String, featureType: Int) {
                viewModel.feature = feature
                viewModel.featureType = featureType
                pageHelper.loadPageData()
            }
            override fun onSortSelected(sort: String) {
                viewModel.sortOrder = sort
                pageHelper.loadPageData()
            }

            override fun onMannerSelected(rentType: Int, rentSubType: Int) {
                viewModel.rentType = rentType
                viewModel.rentSubType = rentSubType
                pageHelper.loadPageData()
            }

            override fun onLocationSelected(
                isNear: Boolean,
                manualLocation: Boolean,
                latitude: Double?,
                longitude: Double?,
                areaId: Int?,
                ditieNum: String,
                ditieName: String
            ) {
                // Launched on the view's lifecycle scope because requestLocation suspends for the
                // permission prompt and the location fix. The job is cancelled if the view is
                // destroyed. If no location is obtained, return@launch leaves every field
                // unchanged and skips the reload.
                viewLifecycleOwner.lifecycleScope.launch {
                    // "1" marks a search around the current location, "0" around the given point
                    if (!isNear) {
                        viewModel.latitude = latitude
                        viewModel.longitude = longitude
                        viewModel.lookupKey = "0"
                    } else {
                        val location = requestLocation() ?: return@launch
                        viewModel.latitude = location.latitude
                        viewModel.longitude = location.longitude
                        viewModel.lookupKey = "1"
                    }
                    // Area and subway values are taken as given, including empty strings. The
                    // search text and lookupValue are cleared, but communityId is left as it was.
                    viewModel.areaId = areaId
                    viewModel.ditieNum = ditieNum
                    viewModel.ditieName = ditieName
                    viewModel.searchText.value = ""
                    viewModel.lookupValue = ""
                    pageHelper.loadPageData()
                }
            }
            override fun onClose() {
                // Closing the panel only switches the status view to loading. A reload happens
                // only when a selection callback runs.
                binding.pageHelper.multipleStatus?.showLoading()
            }
        })

        adapter.setOnItemClickListener(HouseListItemClickListener(this))
    }
    /**
     * The result callback applies the returned search and reloads, because applySearch itself
     * never triggers a load.
     */
    val searchLauncher: NavigatorResultRegister<HouseSearch> =
        registerForResult { result: NavigatorResult<HouseSearch> ->
            applySearch(result.transmitData)
            binding.pageHelper.loadPageData()
        }


    /**
     * First clears every location field and lookupValue, so a new search never inherits a previous
     * area, subway or coordinate filter. Rent type, price, feature and sort are kept. For example,
     * a result with type -1 and value "abc" ends with lookupValue "abc", null coordinates and a
     * null communityId. Any other type copies lat, lng and id, and lookupValue stays empty.
     */
    private fun applySearch(data: HouseSearch) {
        viewModel.ditieNum = ""
        viewModel.ditieName = ""
        viewModel.areaId = null
        viewModel.lookupKey = ""
        viewModel.latitude = null
        viewModel.longitude = null
        viewModel.lookupValue = ""
        if (data.type != -1) {
            viewModel.latitude = data.lat
            viewModel.longitude = data.lng
            viewModel.communityId = data.id
        } else {
            viewModel.communityId = null
            viewModel.lookupValue = data.value
        }
        // The displayed text is the search value in both branches.
        viewModel.searchText.value = data.value
        // Clears the location tab's selection and label, so the filter UI matches the location
        // fields reset above.
        binding.filterView.apply {
            locationFilter.clearSelection()
            setTabText(null, tabNames.indexOf(context.getString(R.string.location)))
        }
    }
}
