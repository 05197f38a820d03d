/*
 * Commuting house search screen: the user sets a destination, then picks a travel time and mode to
 * open a route list. The chosen destination is kept in one shared place, the view model's
 * suggestionLiveData. It can be filled by a suggestion returned from another screen or by the
 * device's current location. The filter callback reads that value, and the registered observer
 * reacts to every change of it. The layout must be set in onCreate before anything touches
 * binding.
 */
package cn.norranix.app.house.ui.activity.comuting

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.platform.requestPermissionStatus
import cn.norranix.coresdk.router.registerForResult
import app.house.binding.TrafficSearchBinding
import app.house.click.commuting.CommutingClearListener
import app.house.click.commuting.CommutingSuggestionObserver
import app.house.click.commuting.HouseCommutingSearchClickListener
import app.house.map.viewmodel.SuggestionViewModel
import app.nav.ReflectUtils
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.util.BaiduMapUtils
import cn.norranix.app.common.util.PermissionStatus
import cn.norranix.app.house.R
import cn.norranix.app.house.entity.TrafficListRouteParams
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.router.findNavigator
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.sug.SuggestionResult
import kotlinx.coroutines.launch

class HouseCommutingActivity : BaseActivity() {
    val binding: TrafficSearchBinding by lazy {
        val parentView = findViewById<ViewGroup>(android.R.id.content)
        check(parentView.childCount > 0) { "you can only invoke this after setContentView" }
        ReflectUtils.invokeMethod(
            TrafficSearchBinding::class.java,
            null,
            "bind",
            arrayOf<Class<*>>(View::class.java),
            arrayOf<View>(parentView.getChildAt(0))
        ) as TrafficSearchBinding
    }
    val ownerViewModel: SuggestionViewModel by viewModels()
    val destResultRegister = registerForResult<SuggestionResult.SuggestionInfo> {
        ownerViewModel.suggestionLiveData.value = it.transmitData
    }

    companion object {
        const val NONE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_commuting_house)
        getToolBar().setTitle(getStringRes(R.string.commuting_find_house))
        binding.searchView.setOnClickListener(HouseCommutingSearchClickListener(this))
        binding.searchView.setOnClearClickListener(CommutingClearListener(this))
        // With no destination set, the search view's hint is shown as a toast. Otherwise the time,
        // the mode, the destination's coordinates and the search text are sent to the route list.
        binding.filterView.setOnTrafficFilterSelectedListener { time, mode, desc ->
            if (ownerViewModel.suggestionLiveData.value == null) {
                showShortToast(binding.searchView.hint.toString())
            } else {
                findNavigator()
                    .withPath("/house/commuting/traffice/list").putTransmitData(
                        TrafficListRouteParams(
                            time,
                            mode,
                            ownerViewModel.suggestionLiveData.value!!.pt,
                            binding.searchView.text.toString()
                        )
                    )
                    .navigate(null)
            }
        }
        // Bound to this activity's lifecycle, so it gets values from both the returned result and
        // the location lookup.
        ownerViewModel.suggestionLiveData.observe(this, CommutingSuggestionObserver<Any>(this))
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        //定位当前位置并设为目的地
        lifecycleScope.launch {
            handleLocation()
        }
    }

    private suspend fun handleLocation() {
        // Only GRANTED leads to a location lookup; any other status shows the failure toast.
        if (requestPermissionStatus(
                arrayOf(
                    "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION"
                ),
                false
            ) == PermissionStatus.GRANTED
        ) {
            val location = BaiduMapUtils.singleLocation()
            // A null location leaves any earlier destination unchanged.
            if (location != null) {
                val liveData = ownerViewModel.suggestionLiveData
                // Shaped like a search suggestion so that the observer and the filter treat the
                // current spot like a picked one. The key joins street and number with no
                // separator, for example "Main Rd" and "12" give "Main Rd12".
                liveData.value = SuggestionResult.SuggestionInfo().apply {
                    pt = LatLng(location.latitude, location.longitude)
                    district = location.district
                    address = ""
                    key = location.address.street + location.address.streetNumber
                }
            }
        } else {
            showLongToast(getString(R.string.gps_permissions_failed))
        }
    }

}
