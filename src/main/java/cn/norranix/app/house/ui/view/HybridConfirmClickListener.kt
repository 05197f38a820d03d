/*
 * Turns the hybrid filter's selected features into a comma-separated flag string, stores the
 * committed selection, then notifies the selection callback.
 */
package cn.norranix.app.house.ui.view

import android.view.View
import app.house.filter.HybridFilterView

class HybridConfirmClickListener(private val filterView: HybridFilterView) : View.OnClickListener {
    override fun onClick(v: View?) {
        val request =
            (1 until filterView.featureNames.size).joinToString(separator = ",") {
                if (it in filterView.featureLiveData.value) "1" else "0"
            }
        // The selection is saved before the callback runs, so the callback already sees the
        // committed pair.
        filterView.selectionLiveData.value = (filterView.featureLiveData.value to filterView.stateLiveData.value)
        filterView.onHybridSelectedListener?.invoke(
            request,
            filterView.stateLiveData.value
        )
    }
}
