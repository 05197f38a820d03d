/*
 * Shows a residential community's detail page with an image pager, basic facts, a static Baidu map
 * preview with a marker, nearby supporting items and a house list. HouseCommunityViewModel
 * supplies three streams that the activity observes. ratio fades the toolbar in as the page
 * scrolls, expanded swaps the back icon, and communityInfo fills the views once it loads. Scroll,
 * map, click and page-change events go to listener objects built with this activity, and
 * openCommutingRoutes opens the route screen when coordinates exist. The embedded MapView is
 * driven by forwarding the activity's resume, pause and destroy callbacks to it.
 */
package cn.norranix.app.house.ui.activity

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.seekbar.ItemDividerDecoration
import app.nav.ReflectUtils
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import app.status.StatusLayoutApi
import app.ui.drawable2.ArrowBubbleDrawable
import app.house.binding.CommunityAroundBinding
import app.house.adapter2.CommunityAroundAdapter
import app.house.adapter2.DetailImageAdapter
import app.house.adapter2.TaggedHouseListAdapter
import app.house.click.HouseCommunityClick
import app.house.click.HouseCommunityFacilitiesClick
import app.house.click.HouseCommunityListClick
import app.house.click.HouseCommunityMapClickListener
import app.house.click.HouseCommunityPageChangeListener
import app.house.click.HouseCommunityScrollListener
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.house.R
import cn.norranix.app.house.entity.HouseCommunityInfo
import cn.norranix.app.house.service.entity.TrafficRoutesRouteParams
import cn.norranix.app.house.viewmodel.HouseCommunityViewModel
import cn.norranix.coresdk.baseui.util.dpToPx
import cn.norranix.coresdk.baseui.util.getStatusBarHeight
import cn.norranix.coresdk.baseui.util.getColor as resolveColor
import cn.norranix.coresdk.router.findNavigator
import cn.norranix.coresdk.widget.ToolBar
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import unnamed.ItemClickDispatcher

class HouseCommunityActivity : BaseActivity() {
    
    // Binds the view hierarchy set by setContentView
    val binding by lazy {
        // The lazy value is first read in onCreate after setContentView. Reading it earlier finds
        // the content frame empty and throws.
        val contentLayout = findViewById<ViewGroup>(android.R.id.content)
        if (contentLayout.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        // Calls the binding class's static bind(View) reflectively, passing the inflated layout
        // root, which is the first child of the content frame.
        ReflectUtils.invokeMethod(
            CommunityAroundBinding::class.java,
            null,
            "bind",
            arrayOf<Class<*>>(View::class.java),
            arrayOf(contentLayout.getChildAt(0))
        ) as CommunityAroundBinding
    }
    
    /**
     * Assigned from the MapView in onCreate before any listener or observer uses it.
     */
    private lateinit var baiduMap: BaiduMap
    
    private lateinit var toolbar: ToolBar
    
    val viewModel: HouseCommunityViewModel by viewModels()
    
    val aroundSupportingAdapter = CommunityAroundAdapter()
    
    val houseListAdapter = TaggedHouseListAdapter(R.layout.item_house_list)
    
    val imagePagerAdapter = DetailImageAdapter()
    
    companion object {
        // Index of the first view at a toolbar position, used to fetch both the centre title and
        // the left back item.
        const val firstViewIndex = 0
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_house_community_details)
    
        val toolBar = this.enableToolBar(false)
        toolBar.setTitle("")
        this.toolbar = toolBar
        // Lets content draw under the transparent status bar. The toolbar padding and the shadow's
        // top margin below add the status bar height back so both sit beneath it.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        toolBar.setPadding(0, resources.getStatusBarHeight(), 0, 0)
        binding.viewShadow.layoutParams = (binding.viewShadow.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // The shadow starts just under the toolbar: its top margin is the toolbar's
            // finalHeight plus the status bar height.
            topMargin = this@HouseCommunityActivity.toolbar.finalHeight + resources.getStatusBarHeight()
        }
        binding.tvCommunityLocationContent.background = ArrowBubbleDrawable().apply {
            arrowWidth = 5f.dpToPx()
        }
    
        binding.mvCommunityLocation.apply {
            baiduMap = map
            // Gestures are off so the map acts as a fixed preview, and taps go to the map click
            // listener.
            baiduMap.uiSettings.setAllGesturesEnabled(false)
            showScaleControl(false)
            showZoomControls(false)
        }
    
        binding.rvAroundSupporting.adapter = aroundSupportingAdapter
        binding.rvHouseList.adapter = houseListAdapter
        binding.rvHouseList.addItemDecoration(ItemDividerDecoration(this, RecyclerView.VERTICAL, Color.WHITE))
        binding.vpImg.adapter = imagePagerAdapter
        
        binding.scrollRoot.setOnScrollChangeListener(HouseCommunityScrollListener(this))
        baiduMap.setOnMapClickListener(HouseCommunityMapClickListener(this))
        binding.locationIcon.setOnClickListener(HouseCommunityClick(this))
        binding.seeMore.setOnClickListener(HouseCommunityFacilitiesClick(this))
        houseListAdapter.setOnItemClickListener(ItemClickDispatcher(0, this))
        binding.fullIntroduction.setOnClickListener(HouseCommunityListClick(this))
        imagePagerAdapter.setOnItemClickListener(ItemClickDispatcher(1, this))
        binding.vpImg.registerOnPageChangeCallback(HouseCommunityPageChangeListener(this@HouseCommunityActivity))
    
        viewModel.ratio.observe(this) { scrollY ->
            val colorPrimary = resolveColor(R.color.colorPrimary).let { listOf(Color.red(it), Color.green(it), Color.blue(it)) }
            val titleColor = resolveColor(R.color.text_dark_gray).let { listOf(Color.red(it), Color.green(it), Color.blue(it)) }
            // ratio is treated as a 0..1 fraction. A value of 0.5 gives alpha (255*0.5).toInt() =
            // 127 for both the toolbar background and the title, while 0 leaves them fully
            // transparent.
            toolbar.setBackgroundColor(Color.argb((255 * scrollY).toInt(), colorPrimary[0], colorPrimary[1], colorPrimary[2]))
            (toolbar.getView<TextView>(ToolBar.Position.CENTER, firstViewIndex)).setTextColor(Color.argb((255 * scrollY).toInt(), titleColor[0], titleColor[1], titleColor[2]))
            binding.viewShadow.alpha = scrollY
            // Crossing 0.7 flips expanded. For example, 0.69 keeps the circle back icon and 0.7
            // switches to the small one.
            viewModel.expanded.value = scrollY < 0.7f
        }
        viewModel.expanded.observe(this) { expand ->
            toolbar.removeView(toolbar.getView(ToolBar.Position.LEFT, firstViewIndex))
            toolbar.addLeftViews(toolbar.createItem().apply {
                withIcon(if (expand) R.drawable.ic_circle_back else R.drawable.ic_small_back)
                iconSize = 30f.dpToPx()
                clickListener = View.OnClickListener {
                    findNavigator().withData(null)
                }
            }.build())
        }
        // Connects the community data to the status layout
        viewModel.communityInfo.bindStatusLayout(statusLayout as StatusLayoutApi)
        viewModel.communityInfo.observeData(this) { data: HouseCommunityInfo ->
            toolbar.apply {
                val title = getView<TextView>(ToolBar.Position.CENTER, firstViewIndex)
                title.text = data.name
            }
            // The supporting-facilities group is hidden when data.peitao is empty.
            binding.groupAroundSupporting.visibility = if(data.peitao.isEmpty()) View.GONE else View.VISIBLE
            imagePagerAdapter.setImages(linkedMapOf("pic" to data.pic.toMutableList<Any>()))
            binding.tvImgConut.text = StringBuilder().apply {
                // Shows the position as current+1 over the total, for example "1/5" on the first
                // of five images, and "0/0" when there are none.
                append(if (imagePagerAdapter.itemCount == 0) 0 else binding.vpImg.currentItem + 1)
                append('/')
                append(imagePagerAdapter.itemCount)
            }.toString()
            binding.tvTitle.text = data.name
            binding.tvLocation.text = data.address
            binding.tvBusinessContent.text = data.shangquan
            binding.tvComletionTimeContent.text = data.jungong
            binding.tvGreenContent.text = data.lvhualv
            aroundSupportingAdapter.setNewInstance(data.peitao)
            baiduMap.let { map ->
                map.clear()
                if (data.lat != null && data.lng != null) {
                    // Centres the map on the community at zoom level 16.
                    map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(LatLng(data.lat!!.toDouble(), data.lng!!.toDouble()), 16F))
                    // Adds the house icon, scaled to 40 dp, with its bottom-left corner anchored
                    // on the coordinate.
                    map.addOverlay(
                        MarkerOptions()
                            .icon(
                                BitmapDescriptorFactory.fromBitmap(
                                    BitmapFactory.decodeResource(resources, R.drawable.ic_house_map)
                                        .let { ReflectUtils.scaleBitmap(it, 40.dpToPx()) }
                                )
                            )
                            .position(LatLng(data.lat!!.toDouble(), data.lng!!.toDouble()))
                            .anchor(0.0f, 1.0f)
                    )
                }
            }
            binding.tvCommunityLocationContent.text = data.address
            houseListAdapter.setNewInstance(data.list)
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // MapView needs the activity's lifecycle forwarded. binding was already created in
        // onCreate, so these calls don't trigger the lazy check.
        binding.mvCommunityLocation.onDestroy()
    }
    
    override fun onPause() {
        super.onPause()
        binding.mvCommunityLocation.onPause()
    }
    
    override fun onResume() {
        super.onResume()
        binding.mvCommunityLocation.onResume()
    }
    
    fun openCommutingRoutes() {
        val communityInfo = viewModel.communityInfo.data
        if (communityInfo?.lat != null && communityInfo.lng != null) {
            findNavigator().withPath("/house/commuting/traffice/routes")
                .putTransmitData(
                    TrafficRoutesRouteParams(
                        endLat = communityInfo.lat!!.toDouble(),
                        endLng = communityInfo.lng!!.toDouble(),
                        endName = communityInfo.address,
                    )
                ).navigate(null)
        }
    }
}
