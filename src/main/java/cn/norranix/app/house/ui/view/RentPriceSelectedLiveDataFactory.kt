/*
 * Supplies the initial selected rent price range as an index pair, from slider index 0 to the last
 * rsPrice label index.
 */
package cn.norranix.app.house.ui.view

import app.cache.livedata.ObservableLiveData
import app.house.filter.RentPriceFilterView

internal class RentPriceSelectedLiveDataFactory(private val view: RentPriceFilterView) :
    (() -> ObservableLiveData<Pair<Int, Int>>) {
    override fun invoke(): ObservableLiveData<Pair<Int, Int>> {
        return ObservableLiveData(
            Pair(0, view.binding.rsPrice.getTextArray().size - 1)
        )
    }

}
