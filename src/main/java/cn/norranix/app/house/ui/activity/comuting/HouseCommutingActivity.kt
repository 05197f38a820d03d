package cn.norranix.app.house.ui.activity.comuting

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.lifecycle.lifecycleScope
import app.platform.PermissionUtils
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
        // The binding is read from the first child of the content view, so first access must come
        // after setContentView; earlier access fails this check.
        check(parentView.childCount > 0) { "you can only invoke this after setContentView" }
        ReflectUtils.invokeMethod(
            TrafficSearchBinding::class.java,
            null,
            "bind",
            arrayOf<Class<*>>(View::class.java),
            arrayOf<View>(parentView.getChildAt(0))
        ) as TrafficSearchBinding
    }
    private val ownerViewModel: SuggestionViewModel by viewModels()
    /**
     * Each delivered result replaces the destination with its transmitData, which notifies the
     * observer registered in onCreate.
     */
    private val destResultRegister = AppCompatDelegateImpl.i.W0<SuggestionResult.SuggestionInfo>(this) {
        ownerViewModel.destLiveData.value = it.transmitData
    }

    companion object {
        const val NONE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the first binding access below, because the lazy binding needs the
        // inflated layout.
        setContentView(R.layout.activity_commuting_house)
        toolBar.setTitle(getStringRes(R.string.commuting_find_house))
        binding.tvSearch.setOnClickListener(HouseCommutingSearchClickListener(this))
        binding.tvSearch.setOnClearClickListener(CommutingClearListener(this))
        binding.filterView.setOnTrafficFilterSelectedListener { time, mode, desc ->
            if (ownerViewModel.destLiveData.value == null) {
                showShortToast(binding.tvSearch.hint.toString())
            } else {
                findNavigator(this)
                    .withPath("/house/commuting/traffice/list").putTransmitData(
                        TrafficListRouteParams(
                            time,
                            mode,
                            ownerViewModel.destLiveData.value!!.pt,
                            binding.tvSearch.text.toString()
                        )
                    )
                    .navigate(null)
            }
        }
        ownerViewModel.destLiveData.observe(this, CommutingSuggestionObserver(this))
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        //定位当前位置并设为目的地
        lifecycleScope.launch {
            handleLocation()
        }
    }

    private suspend fun handleLocation() {
        // Any status other than GRANTED shows the failure toast and sets no destination.
        if (PermissionUtils.requestPermissions(
                arrayOf(
                    "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION"
                ),
                false
            ) == PermissionStatus.GRANTED
        ) {
            val location = BaiduMapUtils.requestSingleLocation()
            // A null location leaves any existing destination unchanged.
            if (location != null) {
                val liveData = ownerViewModel.destLiveData
                liveData.value = SuggestionResult.SuggestionInfo().apply {
                    pt = LatLng(location.latitude, location.longitude)
                    district = location.district
                    address = ""
                    // The key is the street followed by the street number, with no separator.
                    key = location.address.street + location.address.streetNumber
                }
            }
        } else {
            showLongToast(getString(R.string.gps_permissions_failed))
        }
    }

}
