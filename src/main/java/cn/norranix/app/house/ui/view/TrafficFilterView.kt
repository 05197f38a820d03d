/*
 * Hosts a traffic filter panel inflated from view_traffic_filter, with four mode icons, a duration
 * seekbar and a submit button. Icon clicks go through one TrafficModeSelector, which writes the
 * mode number into trafficModeLiveData. The seekbar and submit handlers receive this view
 * directly. Both LiveData fields are watched with observeForever. Callers register
 * trafficFilterListener to receive the chosen time, mode and duration.
 */
package cn.norranix.app.house.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.cache.livedata.ObservableLiveData
import app.house.binding.ViewTrafficFilterBinding
import app.house.filter.BusModeClickListener
import app.house.filter.RidingModeClickListener
import app.house.filter.WalkModeClickListener
import app.house.filter.DriveModeClickListener
import app.house.filter.SeekbarProgressListener
import app.house.filter.TrafficFilterClickListener
import cn.norranix.app.house.R
import cn.norranix.coresdk.baseui.util.getStringRes
import unnamed.TrafficModeObserver
import kotlin.jvm.JvmOverloads

class TrafficFilterView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) :
    FrameLayout(context, attributeSet, defStyle) {
    /**
     * Keys are the mode numbers stored in trafficModeLiveData, and the initial value 1 is the bus
     * entry.
     */
    val modeLabels = mapOf<Int, String>(
        4 to getStringRes(R.string.drive),
        1 to getStringRes(R.string.bus),
        2 to getStringRes(R.string.riding),
        3 to getStringRes(R.string.walk)
    )

    val trafficModeLiveData = ObservableLiveData(1)
    val trafficDurationLiveData = ObservableLiveData(0)

    val durationContents = arrayOf("15", "30", "45", "60", "90")
    val binding: ViewTrafficFilterBinding

    init {
        // The layout is inflated with attachToRoot false and then added by hand, so the binding is
        // bound to the inflated root itself.
        val view = LayoutInflater.from(context).inflate(R.layout.view_traffic_filter, this, false)
        addView(view)
        binding = ViewTrafficFilterBinding.bind(view)

        // All four icon listeners share one selector, so every icon writes to the same
        // trafficModeLiveData.
        val selectMode = TrafficModeSelector(this)
        binding.driveIcon.setOnClickListener(DriveModeClickListener(selectMode))
        binding.busIcon.setOnClickListener(BusModeClickListener(selectMode))
        binding.ridingIcon.setOnClickListener(RidingModeClickListener(selectMode))
        binding.walkIcon.setOnClickListener(WalkModeClickListener(selectMode))

        binding.trafficTimeSeekbar.setOnCursorChangeListener(SeekbarProgressListener(this))

        binding.submitText.setOnClickListener(TrafficFilterClickListener(this))

        trafficModeLiveData.observeForever(TrafficModeObserver(0, this))
        trafficDurationLiveData.observeForever(TrafficModeObserver(1, this))
    }



    var trafficFilterListener: ((time: String, mode: Int, duration: String) -> Unit)? = null
    fun setOnTrafficFilterSelectedListener(listener: ((time: String, mode: Int, duration: String) -> Unit)?) {
        trafficFilterListener = listener
    }
}
