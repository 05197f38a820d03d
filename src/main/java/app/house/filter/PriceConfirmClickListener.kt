/*
 * On confirm, copies the seekbar's pending index pair into selectedLiveData, then passes the left
 * and right cursor labels to rentPriceSelectedListener if one is set.
 */
package app.house.filter

import android.view.View

class PriceConfirmClickListener(
        private val filterView: RentPriceFilterView) : View.OnClickListener {

    override fun onClick(view: View) {
        val (leftIndex, rightIndex) = filterView.priceLiveData.value
        filterView.selectedLiveData.value = leftIndex to rightIndex
        filterView.rentPriceSelectedListener?.let {
            it(filterView.binding.rsPrice.leftCursorText.toString(),
                    filterView.binding.rsPrice.rightCursorText.toString())
        }
    }
}
