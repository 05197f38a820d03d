package app.house.filter

import cn.norranix.coresdk.widgets.RangeSeekbar

/** Dragging the rent seekbar's thumbs moves the panel's price range. */
class PriceRangeListener(private val filterView: RentPriceFilterView) : RangeSeekbar.OnCursorChangeListener {
    override fun onCursorChanged(leftIndex: Int, rightIndex: Int) {
        filterView.priceLiveData.value = leftIndex to rightIndex
    }
}
