/*
 * Shows commuting routes from the device's current location on a Baidu map, with a tab bar of four
 * travel modes and a pager of route cards. Selecting a tab stores the mode in viewModel.routeType
 * and requests routes again. The routesLiveData observer fills the pager and its indicator, then
 * redraws the first route. pageChangeListener clears the map on every page change, draws the
 * selected route's markers and polylines, and zooms the camera to the start and end points.
 * initData must fill the start coordinates in viewModel.routeParams before any route is drawn,
 * because the drawing code reads them with !!.
 */
package cn.norranix.app.house.ui.activity.comuting

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.nav.AmapNavigator
import app.nav.BaiduMapNavigator
import app.nav.MapNavigator
import app.nav.ReflectUtils
import app.platform.requestPermissionStatus
import app.house.binding.TransportMapBinding
import app.house.click.commuting.RoutesMapLoadedListener
import app.house.click.commuting.TabData
import app.house.click.commuting.TabDataProvider
import app.house.click.commuting.TrafficRoutesClickListener
import app.house.adapter2.TrafficDetailAdapter
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.util.BaiduMapUtils
import cn.norranix.app.common.util.PermissionStatus
import cn.norranix.app.house.R
import cn.norranix.app.house.viewmodel.TrafficRoutesViewModel
import cn.norranix.coresdk.baseui.util.dpToPx
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.widget.ToolBar
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import com.baidu.mapapi.search.core.RouteLine
import com.baidu.mapapi.search.core.RouteStep
import com.baidu.mapapi.search.route.BikingRouteLine
import com.baidu.mapapi.search.route.DrivingRouteLine
import com.baidu.mapapi.search.route.MassTransitRouteLine
import com.baidu.mapapi.search.route.WalkingRouteLine
import kotlinx.coroutines.launch

class TrafficRoutesActivity : BaseActivity() {

    companion object {
        /**
         * 默认选中方式
         */
        private const val DEFAULT_INDEX = 0
    }

    /**
     * 视图绑定对象
     */
    val binding by lazy {
        // Binds the first child of the content frame, so this lazy value is only valid once
        // onCreate has called setContentView; reading it earlier throws.
        val contentView = findViewById<ViewGroup>(android.R.id.content)
        if (contentView.childCount > 0) {
            TransportMapBinding.bind(contentView.getChildAt(0))
        } else {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
    }

    /**
     * 标题栏
     */
    private lateinit var toolBar: ToolBar
    /**
     * routeParams on this view model is shared by the pager adapter, initData (start point) and
     * the map drawing (start and end points).
     */
    val viewModel by viewModels<TrafficRoutesViewModel>()
    /**
     * 路线页适配器
     */
    val pagerAdapter by lazy { TrafficDetailAdapter(viewModel.routeParams, binding.vpcContent) }
    /**
     * Assigned in onCreate, and pageChangeListener uses it; a page callback before that would
     * throw UninitializedPropertyAccessException.
     */
    lateinit var baiduMap: BaiduMap

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any access to binding, which in turn builds pagerAdapter lazily.
        setContentView(R.layout.activity_traffic_routes)
        toolBar = enableToolBar(true)
        toolBar.setTitle(getStringRes(R.string.traffic_routes))
        toolBar.setUnderLineEnable(true)
        // The first read of the lazy mapAppCallers happens here. The navigation button is added
        // only when at least one navigator app reports itself available.
        if (mapAppCallers.isNotEmpty()) {
            toolBar.addRightViews(toolBar.createItem().apply {
                text = getStringRes(R.string.navigation)
                clickListener = TrafficRoutesClickListener(this@TrafficRoutesActivity)
            }.build())
        }
        // Tab order is drive, bus, riding, walk, and the selected tab's index is what gets written
        // to routeType.
        binding.htvTransportation.setAdapter(
            TabDataProvider(
                arrayOf(
                    TabData(getString(R.string.drive), R.drawable.selector_traffic_drive_selected),
                    TabData(getString(R.string.bus), R.drawable.selector_traffic_bus_selected),
                    TabData(getString(R.string.riding), R.drawable.selector_traffic_riding_selected),
                    TabData(getString(R.string.walk), R.drawable.selector_traffic_walk_selected)
                )
            )
        )
        binding.vpcContent.adapter = pagerAdapter
        baiduMap = binding.mvLocation.map
        // Turns off tilt and rotate gestures so the user cannot change the map's angle.
        baiduMap.uiSettings.apply {
            setOverlookingGesturesEnabled(false)
            setRotateGesturesEnabled(false)
        }
        binding.mvLocation.showScaleControl(false)
        binding.mvLocation.showZoomControls(false)
        // Stores the tab index first, so the request that follows uses the new mode.
        binding.htvTransportation.setOnTabSelectListener { position, _ ->
            viewModel.routeType.value = position
            lifecycleScope.launch {
                viewModel.routesLiveData.notifyObserversWithRequestApi()
            }
        }
        // Each swipe to another route card redraws the map for that route.
        binding.vpcContent.registerOnPageChangeCallback(pageChangeListener)
        baiduMap.setOnMapLoadedCallback(RoutesMapLoadedListener(this))
        // While loading, the pager and indicator are emptied. Once loading ends, the status view
        // switches to custom content. On failure nothing else happens, so no toast is shown. On
        // success, data that is not a list leaves the pager empty.
        viewModel.routesLiveData.observe(this) {
            if (it.loading) {
                binding.contentStatus.showLoading()
                pagerAdapter.setNewInstance(null)
                binding.contentIndicator.setIndicatorCount(0)
            } else {
                binding.contentStatus.showCustom()
                if (it.success) {
                    pagerAdapter.setNewInstance(it.data as? MutableList<RouteLine<out RouteStep>>)
                    binding.contentIndicator.setIndicatorCount(pagerAdapter.itemCount)
                    if (pagerAdapter.itemCount > 0) {
                        // Calling onPageSelected directly makes sure page 0 is drawn even when the
                        // pager is already at page 0 and setCurrentItem fires no callback.
                        binding.vpcContent.setCurrentItem(TrafficRoutesActivity.DEFAULT_INDEX)
                        pageChangeListener.onPageSelected(TrafficRoutesActivity.DEFAULT_INDEX)
                    } else {
                        // A successful request with zero routes is reported to the user the same
                        // way as a search error.
                        showShortToast(getStringRes(R.string.traffic_search_error))
                    }
                }
            }
        }
        // Keeps the tab bar in step with routeType when the value is changed from outside the tab
        // listener.
        viewModel.routeType.observe(this) {
            binding.htvTransportation.tabHelper.selectTab(it, false)
        }
    }

    /**
     * 获取定位后查询路线
     */
    fun initData() {
        // Runs in lifecycleScope, so the whole permission, location and request sequence is
        // cancelled when the activity is destroyed.
        lifecycleScope.launch {
            // The tab bar stays hidden unless a location is found, so the user cannot switch modes
            // before a start point exists.
            binding.htvTransportation.visibility = View.GONE
            binding.contentStatus.showLoading()
            val permissionStatus = requestPermissionStatus(
                arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"),
                false
            )
            // Any status other than GRANTED stops here, leaving the start coordinates unset and
            // the tab bar hidden.
            if (permissionStatus != PermissionStatus.GRANTED) {
                showShortToast(getString(R.string.traffic_gps_permissions_failed))
                binding.contentStatus.showCustom()
                return@launch
            }
            val location = BaiduMapUtils.singleLocation()
            if (location != null) {
                binding.htvTransportation.visibility = View.VISIBLE
                viewModel.routeParams.startLat = location.latitude
                viewModel.routeParams.startLng = location.longitude
                viewModel.routeParams.startName = location.district + location.address.street + location.address.streetNumber
                // The start fields are filled before the request, and pageChangeListener later
                // reads startLat and startLng with !!.
                viewModel.routesLiveData.notifyObserversWithRequestApi()
            } else {
                binding.contentStatus.showCustom()
                showShortToast(getString(R.string.traffic_gps_failed))
            }
        }
    }

    /**
     * Created during construction, before onCreate. Everything it uses (binding, baiduMap,
     * viewModel) is read only when a page is selected.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val activity = this@TrafficRoutesActivity
            binding.contentIndicator.setCurrentIndex(position)
            // Removes every overlay from the previous route before drawing the new one.
            baiduMap.clear()
            // getOrNull means an out-of-range position or missing data leaves the map cleared and
            // the camera unchanged.
            viewModel.routesLiveData.data?.getOrNull(position)?.let {
                // For transit routes, newSteps is a list of legs and each leg is a list of steps.
                // The start marker goes on the first point of the first step of the first leg, and
                // the end marker on the last point of the last step of the last leg.
                if (it is MassTransitRouteLine) {
                    // 综合路线
                    // 由步骤组成
                    it.newSteps.forEachIndexed { index, steps ->
                        steps.forEachIndexed { _index, step ->
                            if (index == 0 && _index == 0) {
                                // 第一点 起点
                                baiduMap.addOverlay(MarkerOptions().icon(startIcon).position(step.wayPoints.first()).zIndex(10))
                            } else if (index == (it.newSteps.size - 1) && _index == (steps.size - 1)) {
                                // 最后一点 终点
                                baiduMap.addOverlay(MarkerOptions().icon(endIcon).position(step.wayPoints.last()).zIndex(10))
                            }
                            // Each transit step gets its own polyline. Walk steps are dotted, bus
                            // steps are solid blue with bus markers at both ends, and other
                            // vehicle types keep the default color.
                            PolylineOptions().also { options ->
                                if (step.vehileType == MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_WALK) {
                                    options.dottedLine(true)
                                    options.color(Color.parseColor("#FF72cfbb"))
                                } else if (step.vehileType == MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_BUS) {
                                    baiduMap.addOverlay(
                                        MarkerOptions().icon(this@TrafficRoutesActivity.busIcon)
                                            .anchor(0.5F, 0.5F).position(step.wayPoints.first()).zIndex(5)
                                    )
                                    options.color(Color.parseColor("#FF0385FF"))
                                    baiduMap.addOverlay(
                                        MarkerOptions().icon(this@TrafficRoutesActivity.busIcon)
                                            .anchor(0.5F, 0.5F).position(step.wayPoints.last()).zIndex(5)
                                    )
                                }
                                // A polyline needs at least two points, so shorter steps draw no
                                // line; bus markers added above are kept.
                                if (step.wayPoints.size < 2) {
                                    return@also
                                }
                                options.points(step.wayPoints)
                                options.width(ReflectUtils.dp2px(3.0F).toInt())
                                baiduMap.addOverlay(options)
                            }
                        }
                    }
                } else {

                    // Non-transit routes are drawn as one continuous polyline made from all steps'
                    // waypoints in order.
                    val pointList = mutableListOf<LatLng>()
                    it.allStep.forEachIndexed { index, step ->
                        pointList.addAll(step.wayPoints)
                        if (step.wayPoints.isNotEmpty()) {
                            val options =
                                MarkerOptions().icon(nodeIcon).anchor(0.5F, 0.5F)
                                    .position(step.wayPoints.first())
                                    .zIndex(5)
                            // Biking, driving and walking steps rotate the node marker by 360
                            // minus the step's direction; any other step type leaves it unrotated.
                            when (step) {
                                is BikingRouteLine.BikingStep -> {
                                    options.rotate(360F - step.direction)
                                }
                                is DrivingRouteLine.DrivingStep -> {
                                    options.rotate(360F - step.direction)
                                }
                                is WalkingRouteLine.WalkingStep -> {
                                    options.rotate(360F - step.direction)
                                }
                            }
                            baiduMap.addOverlay(options)
                        }
                        // The start and end markers sit above the node markers (zIndex 10 over 5).
                        // A route with a single step matches index 0 first, so it gets only the
                        // start marker. A step without waypoints gets no start or end marker.
                        if (index == 0) {
                            // 第一点 起点
                            step.wayPoints.firstOrNull()?.let { point ->
                                baiduMap.addOverlay(MarkerOptions().icon(startIcon).position(point).zIndex(10))
                            }
                        } else if (index == (it.allStep.size - 1)) {
                            // 最后一点 终点
                            step.wayPoints.lastOrNull()?.let { point ->
                                baiduMap.addOverlay(MarkerOptions().icon(endIcon).position(point).zIndex(10))
                            }
                        }
                    }
                    // With fewer than two collected points no line is drawn, but any node, start
                    // and end markers stay on the map.
                    PolylineOptions().also { options ->
                        if (pointList.size < 2) {
                            return@also
                        }
                        options.points(pointList)
                        options.width(ReflectUtils.dp2px(3.0F).toInt())
                        baiduMap.addOverlay(options.color(Color.parseColor("#FF0385FF")))
                    }
                }
                // The camera is fitted to the two points in routeParams, not to the route's
                // waypoints, within a pixel box of the screen size scaled down. On a 1080×2340
                // screen, 1080 / 1.3 = 830.77 gives 830, and 2340 / 2.0 gives 1170.
                baiduMap.animateMapStatus(
                    MapStatusUpdateFactory.newLatLngBounds(
                        LatLngBounds.Builder().apply {
                            include(
                                LatLng(
                                    activity.viewModel.routeParams.startLat!!,
                                    activity.viewModel.routeParams.startLng!!
                                )
                            )
                            include(
                                LatLng(
                                    activity.viewModel.routeParams.endLat,
                                    activity.viewModel.routeParams.endLng
                                )
                            )
                        }.build(), (resources.displayMetrics.widthPixels / 1.3F).toInt(), (resources.displayMetrics.heightPixels / 2.0F).toInt()
                    )
                )
            }
        }
    }

    /**
     * 图标尺寸
     */
    private val iconSize = 45.dpToPx()
    /**
     * 开始的地址图标
     */
    private val startIcon by lazy {
        // Lazy, so the bitmap is decoded on the first route drawn and then reused on every redraw.
        BitmapDescriptorFactory.fromBitmap(
            ReflectUtils.scaleBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_map_start), iconSize)
        )
    }

    /**
     * 结束地址图标
     */
    val endIcon by lazy {
        BitmapDescriptorFactory.fromBitmap(
            ReflectUtils.scaleBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_map_end), iconSize)
        )
    }

    /**
     * 公交图标
     */
    private val busIcon by lazy {
        // Scaled to a 15dp square without filtering. The descriptor is made from the scaled copy
        // before the original is recycled.
        val originBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_bus_station)
        val size = ReflectUtils.dp2px(15F).toInt()
        val newBitmap = Bitmap.createScaledBitmap(originBitmap, size, size, false)
        BitmapDescriptorFactory.fromBitmap(newBitmap).also {
            originBitmap.recycle()
        }
    }

    /**
     * 线上节点标志
     */
    private val nodeIcon by lazy {
        // Same pattern as busIcon, at 10dp, for the markers placed at the start of each step.
        val originBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_line_node)
        val size = ReflectUtils.dp2px(10F).toInt()
        val newBitmap = Bitmap.createScaledBitmap(originBitmap, size, size, false)
        BitmapDescriptorFactory.fromBitmap(newBitmap).also {
            originBitmap.recycle()
        }
    }

    /**
     * Lists Baidu first and then Amap, keeping only those whose isAvailable returns true.
     * Evaluated once, so an app installed later is not picked up while the activity lives.
     */
    val mapAppCallers: List<MapNavigator> by lazy {
        mutableListOf<MapNavigator>(
            BaiduMapNavigator(this, null),
            AmapNavigator(this, null),
        ).filter {
            it.isAvailable()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The base class writes into a new empty Bundle, so outState receives nothing from super
        // and a recreated activity starts without restored view state.
        super.onSaveInstanceState(Bundle())
    }

    override fun onDestroy() {
        super.onDestroy()
        // The map view is not lifecycle-aware by itself, so destroy, pause and resume are
        // forwarded to it from the activity's matching callbacks.
        binding.mvLocation.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.mvLocation.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mvLocation.onResume()
    }
}
