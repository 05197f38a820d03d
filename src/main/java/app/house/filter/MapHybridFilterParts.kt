package app.house.filter

import android.view.View
import androidx.lifecycle.Observer
import app.adapter.choice.SingleChoiceAdapter
import cn.norranix.app.house.R
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.widgets.RangeSeekbar
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The map filter's state list: the same one-choice text list as the hybrid panel's. */
typealias FilterTextAdapter = FilterStringAdapter

/** A one-choice list of labels, each with its value (the rent types). */
class FilterPairAdapter(
    private val filterView: View,
    layoutResId: Int,
    items: List<Pair<String, Int>>
) : SingleChoiceAdapter<Pair<String, Int>>(layoutResId, items.toMutableList()) {
    override fun convertItem(holder: BaseViewHolder, item: Pair<String, Int>, positionInData: Int) {
        holder.setText(R.id.tv_content, item.first)
    }
}

/** Dragging the rent seekbar's thumbs moves the map filter's price range. */
class RangeSeekbarListener(private val filterView: MapHybridFilterView) : RangeSeekbar.OnCursorChangeListener {
    override fun onCursorChanged(leftIndex: Int, rightIndex: Int) {
        filterView.priceLiveData.value = leftIndex to rightIndex
    }
}

/** Shows the price range on the seekbar and as text; the last step has no upper limit. */
class RentPriceObserver(private val filterView: MapHybridFilterView) : Observer<Pair<Int, Int>> {
    override fun onChanged(value: Pair<Int, Int>) {
        val seekbar = filterView.binding.priceSeekbar
        seekbar.setLeftSelection(value.first)
        seekbar.setRightSelection(value.second)
        val right = if (value.second == seekbar.textArray.size - 1) getStringRes(R.string.no_limite)
        else getStringRes(R.string.rmb) + seekbar.rightCursorText
        filterView.binding.rentPriceText.text = getStringRes(R.string.rmb) + seekbar.leftCursorText + " - " + right
    }
}

/** Shows the checked features in the feature list. */
class SubFilterArrayObserver(private val filterView: MapHybridFilterView) : Observer<IntArray> {
    override fun onChanged(value: IntArray) {
        filterView.featureAdapter.resetSelection()
        filterView.featureAdapter.selectPositions(*value)
    }
}

/** Puts the last confirmed choice back into the panel. */
class FilterStateObserver(private val filterView: MapHybridFilterView) : Observer<FilterState> {
    override fun onChanged(value: FilterState) {
        filterView.priceLiveData.value = value.minPrice to value.maxPrice
        filterView.rentTypeIndexLiveData.value = value.rentTypeIndex
        filterView.featuresLiveData.value = value.features
        filterView.stateIndexLiveData.value = value.stateIndex
    }
}
