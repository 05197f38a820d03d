package app.house.filter

import android.view.View
import cn.norranix.app.house.ui.view.TrafficFilterView

class TrafficFilterClickListener(val trafficView: TrafficFilterView) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Always reports the first duration option. modeLabels needs an entry for every modeData
        // value, or the !! throws.
        trafficView.trafficFilterListener?.invoke(
            trafficView.durationOptions[0],
            trafficView.modeData.value,
            trafficView.modeLabels[trafficView.modeData.value]!!
        )
    }
}
