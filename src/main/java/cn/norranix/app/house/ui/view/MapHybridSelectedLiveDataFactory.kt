package cn.norranix.app.house.ui.view

import app.cache.livedata.ObservableLiveData
import app.house.filter.MapHybridFilterView

internal class MapHybridSelectedLiveDataFactory(private val view: MapHybridFilterView) : (() -> ObservableLiveData<MapHybridFilterView.FilterState>) {
    /**
     * The initial state covers the whole price range. The rent type index, the state index and
     * the only selected feature are all 0.
     */
    override fun invoke(): ObservableLiveData<MapHybridFilterView.FilterState> {
        return ObservableLiveData(
            app.house.filter.FilterState(
                0,
                view.binding.priceSeekbar.getTextArray().size - 1,
                0,
                intArrayOf(0),
                0
            )
        )
    }

}
