package app.house.filter

import androidx.lifecycle.Observer

/** Shows the checked features in the feature list. */
class FeatureSelectionObserver(private val filterView: HybridFilterView) : Observer<IntArray> {
    override fun onChanged(value: IntArray) {
        filterView.featureAdapter.resetSelection()
        filterView.featureAdapter.selectPositions(*value)
    }
}

/** Shows the chosen state in the state list. */
class StateSelectionObserver(private val filterView: HybridFilterView) : Observer<Int> {
    override fun onChanged(value: Int) {
        filterView.stateAdapter.setSelectedPosition(value)
        filterView.stateAdapter.notifyDataSetChanged()
    }
}

/** Puts the last confirmed choice back into the lists. */
class HybridSelectionObserver(private val filterView: HybridFilterView) : Observer<Pair<IntArray, Int>> {
    override fun onChanged(value: Pair<IntArray, Int>) {
        filterView.featureLiveData.value = value.first
        filterView.stateLiveData.value = value.second
    }
}
