/*
 * Creates the rent price LiveData with the full slider range: from index 0 to the last index of
 * the rsPrice labels.
 */
package cn.norranix.app.house.ui.view

import app.cache.livedata.ObservableLiveData
import app.house.filter.RentPriceFilterView

internal class RentPriceLiveDataFactory(private val view: RentPriceFilterView) :
    (() -> ObservableLiveData<Pair<Int, Int>>) {
    override fun invoke(): ObservableLiveData<Pair<Int, Int>> {
        return ObservableLiveData(
            Pair(0, view.binding.rsPrice.getTextArray().size - 1)
        )
    }

}
