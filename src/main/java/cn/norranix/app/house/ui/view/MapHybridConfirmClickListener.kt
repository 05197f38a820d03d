package cn.norranix.app.house.ui.view

import android.view.View
import app.house.filter.MapHybridFilterView

internal class MapHybridConfirmClickListener(private val view: MapHybridFilterView) : View.OnClickListener {
    /**
     * The feature string has no digit for index 0. With four features and only index 2 selected,
     * it is "0,1,0".
     */
    override fun onClick(v: View) {
        // "1" for every selected feature index, "0" otherwise
        val feature = (1 until view.featureNames.size).joinToString(",") { index -> if (index in view.featuresLiveData.value) "1" else "0" }
        val priceRange = view.priceLiveData.value
        // The selected state is stored before the listener is called, so the listener can read the
        // new state.
        view.selectedLiveData.value =
            app.house.filter.FilterState(
                priceRange.first,
                priceRange.second,
                view.rentTypeIndexLiveData.value,
                view.featuresLiveData.value,
                view.stateIndexLiveData.value
            )
        // Passes the slider's cursor labels rather than their indices, plus the second part of the
        // rentTypes entry at the rent type index.
        view.filterListener?.invoke(
            view.binding.priceSeekbar.getLeftCursorText().toString(),
            view.binding.priceSeekbar.getRightCursorText().toString(),
            view.rentTypes[view.rentTypeIndexLiveData.value].second,
            feature,
            view.stateIndexLiveData.value
        )
    }

}
