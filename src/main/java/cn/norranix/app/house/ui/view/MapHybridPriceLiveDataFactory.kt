/*
 * Builds the initial price range LiveData for the map filter, from slider index 0 to the last
 * label index of priceSeekbar.
 */
package cn.norranix.app.house.ui.view

import app.cache.livedata.ObservableLiveData
import app.house.filter.MapHybridFilterView

internal class MapHybridPriceLiveDataFactory(private val view: MapHybridFilterView) : (() -> ObservableLiveData<Pair<Int, Int>>) {
    override fun invoke(): ObservableLiveData<Pair<Int, Int>> {
        return ObservableLiveData(
            Pair(0, view.binding.priceSeekbar.getTextArray().size - 1)
        )
    }

}
