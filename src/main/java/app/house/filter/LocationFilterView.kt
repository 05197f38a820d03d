/*
 * Shows a two-tab picker of house areas: left is an area and right is an item within it. The area
 * list comes from an ApiLiveData that also drives this MultipleStatusView's status layout. The
 * view acts as its own LifecycleOwner, so the observers registered in init are bound to it.
 * onRightSelected turns the two positions into a name, location data and flags, stores the
 * positions in selectionLiveData, and calls the listener. onMeasure caps the height at maxHeight.
 */
package app.house.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import cn.norranix.app.house.R
import cn.norranix.app.house.entity.HouseArea
import cn.norranix.app.house.service.HouseService
import cn.norranix.app.house.ui.view.LocationLeftTabSelectListener
import cn.norranix.app.house.ui.view.LocationRightTabSelectListener
import cn.norranix.app.house.ui.view.LocationLeftPositionObserver
import cn.norranix.app.house.ui.view.LocationRightPositionObserver
import cn.norranix.app.house.ui.view.LocationAreaListObserver
import cn.norranix.app.house.ui.view.LocationSelectionObserver
import cn.norranix.coresdk.baseui.livedata.ApiLiveData
import cn.norranix.coresdk.baseui.widget.MultipleStatusView
import cn.norranix.coresdk.baseui.util.observeValue
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import cn.norranix.app.house.ui.view.loadHouseAreas
import app.cache.livedata.ObservableLiveData
import app.cache.storage.CacheProvider
import app.house.binding.DualTabBinding
import app.util.defaultMaxHeight

class LocationFilterView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null,
    defStyle: Int = 0,
    internal val autoSelect: Boolean = false
) : MultipleStatusView(context, attr, defStyle), LifecycleOwner, CacheProvider {
    private val registry = LifecycleRegistry(this)
    internal val houseService = HouseService()

    var maxHeight: Int = defaultMaxHeight

    /**
     * Argument order as passed by onRightSelected: name, nothing-selected without autoSelect,
     * nothing-selected with autoSelect, latitude, longitude, id, area name, item name.
     */
    private var locationListener: ((String, Boolean, Boolean, Double?, Double?, Int?, String, String) -> Unit)? = null

    @JvmField internal val houseAreaLiveData = ApiLiveData<List<HouseArea>> { loadHouseAreas() }
    internal val leftPositionLiveData = MutableLiveData<Int>()
    internal val rightPositionLiveData = MutableLiveData<Int>()
    /**
     * Index 0 is the left position and index 1 the right position; null at index 1 means no right
     * item, as clearSelection sets it.
     */
    @JvmField internal val selectionLiveData = ObservableLiveData(arrayOfNulls<Int>(2))

    internal lateinit var binding: DualTabBinding

    init {
        // Moving straight to STARTED makes this owner active from construction, so the observers
        // registered below with this as owner can get values; nothing in this class changes the
        // state again.
        registry.currentState = Lifecycle.State.STARTED
        val view = LayoutInflater.from(context).inflate(R.layout.view_location_filter, this, false)
        addView(view)
        binding = DualTabBinding.bind(view)
        binding.leftTab.setOnTabSelectListener(LocationLeftTabSelectListener(this))
        binding.rightTab.setOnTabSelectListener(LocationRightTabSelectListener(this))
        leftPositionLiveData.observeValue(this, LocationLeftPositionObserver(this))
        rightPositionLiveData.observeValue(this, LocationRightPositionObserver(this))
        houseAreaLiveData.bindStatusLayout(this, this)
        houseAreaLiveData.observeData(this, observer = LocationAreaListObserver(this))
        selectionLiveData.observeValue(this, LocationSelectionObserver(this))
    }

    /**
     * 根据左侧选中的区域和右侧的位置 [position] 记录选择并通知监听器
     */
    fun onRightSelected(position: Int) {
        // A missing left position counts as 0, and getOrNull turns an out-of-range index in either
        // list into null instead of throwing.
        val leftPosition = leftPositionLiveData.value ?: 0
        val area = houseAreaLiveData.data?.getOrNull(leftPosition)
        val areaData = area?.data?.getOrNull(position)
        var latitude: Double? = null
        var longitude: Double? = null
        var id: Int? = null
        var areaName = ""
        var itemName = ""
        val name: String
        // If either lookup fails, only the name is set, to the area name or "", and latitude,
        // longitude, id, areaName and itemName stay empty.
        if (area == null || areaData == null) {
            name = area?.name ?: ""
        } else {
            // Type 1 passes only the id, with both names left as "". Type 2 passes coordinates or
            // the id, plus both names. Any other type passes no location, but name is still the
            // item name.
            when (areaData.type) {
                1 -> id = areaData.id
                2 -> {
                    // 有经纬度时传经纬度，否则传 id
                    if (areaData.lat != 0.0 && areaData.lng != 0.0) {
                        latitude = areaData.lat
                        longitude = areaData.lng
                    } else {
                        id = areaData.id
                    }
                    areaName = area.name
                    itemName = areaData.name
                }
            }
            name = areaData.name
        }
        // The stored array is changed in place and no new value is assigned here.
        val selection = selectionLiveData.value
        selection[0] = leftPosition
        selection[1] = position
        // Example: with autoSelect false and a position past the end of the list, the listener
        // gets (area name, true, false, null, null, null, "", "").
        val nothingSelected = areaData == null
        locationListener?.invoke(
            name,
            nothingSelected && !autoSelect,
            nothingSelected && autoSelect,
            latitude,
            longitude,
            id,
            areaName,
            itemName
        )
    }

    override fun getLifecycle(): Lifecycle = registry

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        selectionLiveData.notifyObservers()
    }

    /**
     * Measures once as requested. If the result is taller than maxHeight, it measures again with
     * exactly maxHeight; for example, 1200 px of content with maxHeight 800 ends at 800.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (measuredHeight > maxHeight) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY))
        }
    }


    fun setOnLocationFilterListener(l: ((String, Boolean, Boolean, Double?, Double?, Int?, String, String) -> Unit)?) {
        locationListener = l
    }

    fun clearSelection() {
        // Assigns a new array (left 0, right none) instead of changing the stored one, so the
        // change goes through the value setter.
        selectionLiveData.value = arrayOf(0, null)
    }

}
