package app.house.filter

import cn.norranix.app.house.ui.view.TrafficFilterView
import cn.norranix.coresdk.widgets.ProgressSeekbar

/** Letting go of the commute-time seekbar chooses that duration. */
class SeekbarProgressListener(private val filterView: TrafficFilterView) : ProgressSeekbar.OnCursorChangeListener {
    override fun onCursorChanged(progress: Int) {
        filterView.trafficDurationLiveData.value = progress
    }
}
