package cn.norranix.app.house.ui.view

/**
 * Stores the chosen mode number in the view's trafficModeLiveData.
 */
internal class TrafficModeSelector(private val view: TrafficFilterView) : ((Int) -> Unit) {
    override fun invoke(index: Int) {
        view.trafficModeLiveData.value = index
    }

}
