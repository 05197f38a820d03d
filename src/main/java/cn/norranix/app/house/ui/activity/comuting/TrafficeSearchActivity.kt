/*
 * A destination search screen: each query change sends a Baidu suggestion request limited to the
 * city in the global view model, and non-empty results replace the inherited adapter's list. A
 * fixed header above the results shows the device's current position. That position is fetched
 * once, after location permission is granted, and kept in the location view model's LiveData.
 * Tapping the header or a result passes a SuggestionInfo to the navigator. The suggestion search
 * client lives as long as the activity and is destroyed in onDestroy.
 */
package cn.norranix.app.house.ui.activity.comuting

import android.Manifest
import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import cn.norranix.app.common.util.BaiduMapUtils
import cn.norranix.app.common.util.PermissionStatus
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.house.R
import cn.norranix.coresdk.baseui.util.dpToPx
import cn.norranix.coresdk.baseui.util.getColor as getColorRes
import cn.norranix.app.common.viewmodel.globalViewModels
import app.nav.ReflectUtils
import app.platform.requestPermissionStatus
import cn.norranix.coresdk.baseui.util.getDrawableById
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.router.findNavigator
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import app.house.map.viewmodel.LocationViewModel
import core.search.SearchActivity
import kotlinx.coroutines.launch

class TrafficeSearchActivity : SearchActivity<SuggestionResult.SuggestionInfo>() {

    /**
     * Assigned only inside setupViews, so reading it or line earlier throws
     * UninitializedPropertyAccessException; onQueryChanged depends on setupViews having run.
     */
    lateinit var locationView: TextView

    lateinit var line: View

    private val suggestionSearch = SuggestionSearch.newInstance()

    private val globalViewModel: GlobalViewModel by globalViewModels()

    private val ownerViewModel by viewModels<LocationViewModel>()

    override fun toSearchText(item: SuggestionResult.SuggestionInfo): String {
        // Joins the parts with no separator, so district "A", address "" and key "B" give "AB".
        return item.district + item.address + item.key
    }

    override fun getSearchHint(): String {
        return getStringRes(R.string.destination_hint)
    }

    override fun onDestroy() {
        // The search client is released before the base class tears down.
        suggestionSearch.destroy()
        super.onDestroy()
    }

    override fun returnSelectedItem(adapter: SearchResultAdapter?, view: View?, position: Int) {
        // Indexes this.adapter's data by position rather than using the adapter parameter.
        val data = this.adapter.data[position]
        findNavigator().withData(data)
    }

    @SuppressLint("SetTextI18n")
    override fun setupViews() {
        (statusLayout as View).setBackgroundColor(getColorRes(R.color.colorPrimary))

        suggestionSearch.setOnGetSuggestionResultListener {
            // A null or empty result leaves the current list and the divider unchanged.
            if (it?.allSuggestions != null && it.allSuggestions.isNotEmpty()) {
                adapter.setNewInstance(it.allSuggestions)
                line.visibility = View.VISIBLE
            }
        }

        // Header with the current position, selectable as a destination
        val fixedHeaderView = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL

            val title = TextView(this@TrafficeSearchActivity).apply {
                setTextColor(getColorRes(R.color.text_dark_gray))
                setText(R.string.position)
                setPadding(15.dpToPx(), 10, 15.dpToPx(), 0)
                setTextSize(15.0f)
            }

            locationView = TextView(this@TrafficeSearchActivity).apply {

                setTextColor(getColorRes(R.color.text_deep_gray))
                setPadding(15.dpToPx(), 10.dpToPx(), 15.dpToPx(), 10.dpToPx())
                text = getStringRes(R.string.positioning)

                val drawable = getDrawableById(R.drawable.ic_location_point)

                ReflectUtils.setDrawableSize(drawable, 17.dpToPx())
                setCompoundDrawables(drawable, null, null, null)
                compoundDrawablePadding = 5.dpToPx()

                maxLines = 1
                setBackgroundResource(R.drawable.selector_trans)
                setOnClickListener {
                    // Before the first fix arrives, a tap on the header does nothing.
                    val location = ownerViewModel.locationLiveData.value ?: return@setOnClickListener
                    SuggestionResult.SuggestionInfo().apply {
                        pt = LatLng(location.latitude, location.longitude)
                        district = location.district
                        // The address stays empty and the street plus number go into key, so
                        // toSearchText on this item yields district followed by street and number.
                        address = ""
                        key = location.address.street + location.address.streetNumber
                        findNavigator().withData(this)
                    }

                }
            }

            line = View(this@TrafficeSearchActivity).apply {
                setBackgroundColor(getColorRes(R.color.line))
                // Stays hidden until the first non-empty suggestion result makes it visible.
                isGone = true
            }

            addView(title)
            addView(locationView)
            // The divider is full width and half a dp tall.
            addView(line, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ReflectUtils.dp2px(0.5f)))
        }

        // Index -1 appends the header after any existing header views.
        adapter.addHeaderView(fixedHeaderView, -1, LinearLayout.VERTICAL)


        // Ask for location permission, then fetch a single location fix
        lifecycleScope.launch {
            val status = requestPermissionStatus(
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
                ),
                false
            )

            // Anything other than GRANTED shows a toast, and no location is requested.
            if (status != PermissionStatus.GRANTED) {
                showLongToast(getString(R.string.gps_permissions_failed))
                return@launch
            }

            // If no fix comes back, the header keeps its "positioning" text.
            val location = BaiduMapUtils.singleLocation() ?: return@launch
            // Setting the value triggers the observer below, which writes the address into the
            // header.
            ownerViewModel.locationLiveData.value = location
        }

        ownerViewModel.locationLiveData.observe(this) {
            it ?: return@observe
            locationView.text = it.address.run { district + street + streetNumber }
        }

    }

    override fun onQueryChanged(searchText: String?) {
        // An empty query hides the divider, but the request below is still sent.
        if(searchText.isNullOrEmpty()) line.isGone = true
        suggestionSearch.requestSuggestion(
            SuggestionSearchOption().city(globalViewModel.helper.value!!.name).keyword(searchText)
        )
    }

    companion object {
        /**
         * UNSET is not referenced anywhere in this class.
         */
        const val UNSET = 0
    }
}
