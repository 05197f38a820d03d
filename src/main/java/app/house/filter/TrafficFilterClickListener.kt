package app.house.filter

import android.view.View
import cn.norranix.app.house.ui.view.TrafficFilterView

class TrafficFilterClickListener(val trafficView: TrafficFilterView) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Reports the duration chosen on the seekbar. modeLabels needs an entry for every mode, or
        // the !! throws.
        trafficView.trafficFilterListener?.invoke(
            trafficView.durationContents[trafficView.trafficDurationLiveData.value],
            trafficView.trafficModeLiveData.value,
            trafficView.modeLabels[trafficView.trafficModeLiveData.value]!!
        )
    }
}
