/*
 * Resets every pending choice: the price spans all labels (five labels give 0 to 4), rent type and
 * state go to index 0, and features go to [0].
 */
package app.house.filter

import android.view.View

class PriceResetClickListener(private val filterView: MapHybridFilterView) : View.OnClickListener {

    override fun onClick(view: View) {
        filterView.priceLiveData.value = 0 to filterView.binding.priceSeekbar.textArray.size - 1
        filterView.rentTypeIndexLiveData.value = 0
        filterView.featuresLiveData.value = intArrayOf(0)
        filterView.stateIndexLiveData.value = 0
    }
}
