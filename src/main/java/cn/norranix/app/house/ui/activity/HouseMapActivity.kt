/*
 * Shows map data on a Baidu map, requesting it aggregated by area below zoom 15 and by community
 * at or above it, then drawing one text marker per item. Search results and both filter panels
 * call onMapZoomChanged, which records the zoom, picks the level and fires a request. The mapData
 * observer copies each result into mapLists, redraws the markers and recentres the map on the
 * first result or while fitToHouses is set. Listener classes take the activity and use its public
 * fields and companion functions.
 */
package cn.norranix.app.house.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.house.binding.MapSearchBinding
import app.house.click.HouseMapBackClick
import app.house.click.HouseMapChangedObserver
import app.house.click.HouseMapClearListener
import app.house.click.HouseMapDismissListener
import app.house.click.HouseMapLoadedListener
import app.house.click.HouseMapMarkerClickListener
import app.house.click.HouseMapPopupClick
import app.house.click.HouseMapPopupDismissListener
import app.house.click.HouseMapSearchClickListener
import app.house.click.HouseMapStatusListener
import app.house.filter.LocationFilterView
import app.house.filter.MapHybridFilterView
import app.house.list.createSearchView
import app.house.map.viewmodel.MapViewModel
import app.nav.ReflectUtils
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.util.BaiduMapUtils
import cn.norranix.app.house.R
import cn.norranix.app.house.entity.MapList
import cn.norranix.app.house.service.entity.HouseSearch
import cn.norranix.app.house.ui.dialog.MapHouseDialog
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import cn.norranix.coresdk.baseui.util.dpToPx
import cn.norranix.coresdk.baseui.util.getColor as resolveColor
import cn.norranix.coresdk.router.registerForResult
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import kotlinx.coroutines.launch

/**
 * 地图找房：缩放低于小区级别时按区域聚合，达到时按小区聚合；点区域进入其小区，点小区弹出其房源。
 */
class HouseMapActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0

        /** 记录缩放，并按缩放级别重新请求地图数据 */
        @JvmStatic
        fun onMapZoomChanged(activity: HouseMapActivity, zoom: Float) {
            // Both zoom fields get the same value. The level test compares against communityZoom,
            // so 14.9 loads areas and 15.0 loads communities.
            activity.currentZoom = zoom
            activity.lastZoom = zoom
            loadMapDataByLevel(activity, zoom < activity.communityZoom)
        }

        /** 按区域（areaLevel）或小区聚合请求地图数据，结果由 mapData 的观察者画成标记 */
        @JvmStatic
        fun loadMapDataByLevel(activity: HouseMapActivity, areaLevel: Boolean) {
            // areaLevel must be set before the request fires, because the mapData observer reads
            // it to pick the marker style for the data that arrives.
            activity.viewModel.areaLevel = areaLevel
            activity.lifecycleScope.launch {
                activity.viewModel.mapData.notifyObserversWithRequestApi()
            }
        }

        /** 小区标记：选中的与看过的另色 */
        @JvmStatic
        fun createCommunityMarker(activity: HouseMapActivity, list: List<MapList>) {
            // The selected community wins over one that is also in selectedIndexes, since when
            // stops at its first matching branch.
            val selected = activity.viewModel.selectedMapList.value?.xiaoqu_id
            activity.createMarkers(list) {
                when (it.xiaoqu_id) {
                    selected -> R.color.text_dark_gray
                    in activity.viewModel.selectedIndexes -> R.color.text_gray
                    else -> R.color.colorAccent
                }
            }
        }
    }

    /**
     * Binds lazily by calling the static bind(View) of MapSearchBinding through reflection on the
     * first child of the content frame, so the first read must come after setContentView. An
     * earlier read throws IllegalStateException, and the lazy tries again on the next access.
     */
    val binding by lazy {
        val contentLayout = findViewById<ViewGroup>(android.R.id.content)
        if (contentLayout.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        ReflectUtils.invokeMethod(
            MapSearchBinding::class.java,
            null,
            "bind",
            arrayOf<Class<*>>(View::class.java),
            arrayOf(contentLayout.getChildAt(0))
        ) as MapSearchBinding
    }

    val viewModel: MapViewModel by viewModels()

    lateinit var baiduMap: BaiduMap

    /**
     * lastZoom and currentZoom start at 12, below communityZoom, so a reload from these starting
     * values asks for the area level.
     */
    @JvmField var lastZoom = 12f
    @JvmField val communityZoom = 15f
    @JvmField var currentZoom = 12f
    /** 点区域标记后为 true：数据到达时移到这些房源，移动结束后重画标记 */
    @JvmField var fitToHouses = false
    /**
     * Set by the first data arrival, so later arrivals keep the user's view unless fitToHouses
     * asks for a move.
     */
    private var centred = false

    /**
     * This is a Lazy object, not a delegate, so callers use mapHouseDialog.value and can test
     * isInitialized() before touching the dialog.
     */
    @JvmField val mapHouseDialog = lazy {
        MapHouseDialog(this).apply { setOnDismissListener(HouseMapDismissListener(this@HouseMapActivity)) }
    }

    val locationFilterView by lazy { LocationFilterView(this, autoSelect = true) }

    private val filterView by lazy { MapHybridFilterView(this) }

    /**
     * Stacks the location filter above the hybrid filter in one full-screen focusable popup.
     * Building it also creates both filter views through their own lazies.
     */
    val filterPopupWindow by lazy {
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(locationFilterView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            addView(filterView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        }
        PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true).apply {
            setOnDismissListener(HouseMapPopupDismissListener(this@HouseMapActivity))
        }
    }

    /**
     * Every result first copies its value into searchText, which the toolbar search view observes.
     */
    val searchResultRegister = registerForResult<HouseSearch> { result ->
        val search = result.transmitData
        viewModel.searchText.value = search.value
        // 关键词按当前级别重查；选中的小区则移到它并放大到小区级别
        if (search.type == -1) {
            viewModel.keyword = search.value
            onMapZoomChanged(this, currentZoom)
        } else {
            viewModel.keyword = ""
            // A null lat or lng falls back to 0.0 before the target point is built.
            baiduMap.animateMapStatus(
                MapStatusUpdateFactory.newLatLngZoom(LatLng(search.lat ?: 0.0, search.lng ?: 0.0), communityZoom)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_house_map)
        binding.toolBar.apply {
            addLeftViews(createItem().apply {
                withIcon(R.drawable.ic_back)
                iconSize = 15.dpToPx()
                clickListener = HouseMapBackClick(this@HouseMapActivity)
            }.build())
            val searchView = createSearchView(
                this@HouseMapActivity,
                HouseMapSearchClickListener(this@HouseMapActivity),
                HouseMapClearListener(this@HouseMapActivity)
            )
            stretchCenter = true
            setCenterView(searchView)
            viewModel.searchText.observe(this@HouseMapActivity) { searchView.text = it }
        }
        // baiduMap is lateinit and assigned here, so reading it before this line throws
        // UninitializedPropertyAccessException.
        baiduMap = binding.mapView.map
        binding.mapView.showZoomControls(false)
        baiduMap.setOnMapLoadedCallback(HouseMapLoadedListener(this))
        baiduMap.setOnMapStatusChangeListener(HouseMapStatusListener(this))
        baiduMap.setOnMarkerClickListener(HouseMapMarkerClickListener(this))
        binding.filterIcon.setOnClickListener(HouseMapPopupClick(this))
        // A null location result leaves the map where it is. Otherwise only the centre moves and
        // the zoom is kept.
        binding.locationIcon.setOnClickListener {
            lifecycleScope.launch {
                BaiduMapUtils.singleLocation()?.let {
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(LatLng(it.latitude, it.longitude)))
                }
            }
        }
        viewModel.filterShowing.observe(this) { binding.filterIcon.isSelected = it }
        viewModel.selectedMapList.observe(this, HouseMapChangedObserver<MapList>(this))

        filterView.setOnCloseClickListener { filterPopupWindow.dismiss() }
        // Applying a filter stores all five values, closes the popup and reloads at the current
        // zoom, so the aggregation level does not change.
        filterView.setOnMapHybridFilterListener { minPrice, maxPrice, type, features, state ->
            viewModel.minPrice = minPrice
            viewModel.maxPrice = maxPrice
            viewModel.rentType = type
            viewModel.features = features
            viewModel.state = state
            filterPopupWindow.dismiss()
            onMapZoomChanged(this, currentZoom)
        }
        // The first three callback values are ignored. The rest go into the view model before the
        // same close-and-reload as the hybrid filter.
        locationFilterView.setOnLocationFilterListener { _, _, _, latitude, longitude, id, areaName, itemName ->
            viewModel.areaId = id
            viewModel.latitude = latitude
            viewModel.longitude = longitude
            viewModel.subwayLineId = areaName
            viewModel.subwayStationId = itemName
            filterPopupWindow.dismiss()
            onMapZoomChanged(this, currentZoom)
        }

        viewModel.mapData.bindStatusLayout(binding.statusView, this)
        viewModel.mapData.observeData(this) { data ->
            viewModel.mapLists.apply {
                // mapLists is replaced, not appended, so it mirrors the latest response in the
                // same order as the markers drawn next.
                clear()
                addAll(data.list)
            }
            // Area data gets one uniform accent colour. Community data goes through
            // createCommunityMarker for the selected and viewed colours.
            if (viewModel.areaLevel) {
                createMarkers(data.list) { R.color.colorAccent }
            } else {
                createCommunityMarker(this, data.list)
            }
            // 首次以服务端给的中心定位；点区域后移到其房源并放大到小区级别
            if (fitToHouses || !centred) {
                // centred is set before the move, so later data does not recentre unless
                // fitToHouses is true. With fitToHouses the map also zooms to 15, which reaches
                // the community level.
                centred = true
                val center = LatLng(data.lable.lat, data.lable.lng)
                baiduMap.animateMapStatus(
                    if (fitToHouses) MapStatusUpdateFactory.newLatLngZoom(center, communityZoom)
                    else MapStatusUpdateFactory.newLatLng(center)
                )
            }
        }
    }

    /** 换上新标记：名称与房源数，数据放在 extraInfo 的 "data" 里供点击读取 */
    private fun createMarkers(list: List<MapList>, color: (MapList) -> Int) {
        // Clearing the map removes every overlay, and clearing markers keeps that list matched to
        // what is on screen. Each label view is rendered into a bitmap icon, so later changes to
        // the TextView do not show.
        baiduMap.clear()
        viewModel.markers.clear()
        list.forEach { item ->
            val label = TextView(this).apply {
                text = getString(R.string.map_marker, item.name, item.num)
                textSize = 12f
                setPadding(8.dpToPx(), 4.dpToPx(), 8.dpToPx(), 4.dpToPx())
                setTextColor(resolveColor(R.color.colorPrimary))
                setBackgroundColor(resolveColor(color(item)))
            }
            val marker = baiduMap.addOverlay(
                MarkerOptions()
                    .position(LatLng(item.lat, item.lng))
                    .icon(BitmapDescriptorFactory.fromView(label))
                    .extraInfo(Bundle().apply { putParcelable("data", item) })
            )
            // addOverlay returns an Overlay. The cast holds because MarkerOptions builds a Marker,
            // and the list keeps the input order.
            viewModel.markers.add(marker as Marker)
        }
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onDestroy() {
        // The MapView is destroyed before super.onDestroy, the reverse of onResume, where super
        // runs first.
        binding.mapView.onDestroy()
        super.onDestroy()
    }
}
