package app.house.filter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * A tap in the hybrid panel's lists: kind 0 publishes the checked features, kind 1 the chosen
 * state.
 */
class FilterItemClickListener(private val kind: Int, private val filterView: HybridFilterView) :
    OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (kind == 0) {
            filterView.featureLiveData.value = filterView.featureAdapter.getSelectedPositions()
        } else {
            filterView.stateLiveData.value = filterView.stateAdapter.getSelectedPosition()
        }
    }
}
