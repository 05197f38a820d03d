/*
 * Widens the pending price range to every label, 0 to textArray.size - 1; selectedLiveData is left
 * unchanged.
 */
package app.house.filter

import android.view.View

class RangeResetClickListener(
        private val filterView: RentPriceFilterView) : View.OnClickListener {

    override fun onClick(view: View) {
        filterView.priceLiveData.value = 0 to filterView.binding.rsPrice.textArray.size - 1
    }
}
