/*
 * Applies a tapped price tab by copying the pair at its index in priceData.second into
 * priceLiveData.
 */
package cn.norranix.app.house.ui.view

import android.widget.TextView
import app.house.filter.RentPriceFilterView

internal class RentPriceTabSelectListener(private val view: RentPriceFilterView) : ((Int, TextView) -> Unit) {
    override fun invoke(index: Int, child: TextView) {
        view.priceLiveData.value = view.priceData.second[index]
    }

}
