/*
 * On click, resets the hybrid filter's feature selection to a single 0 and its state to 0.
 */
package app.house.filter

import android.view.View

class ResetClickListener(
    private val filterView: HybridFilterView,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        filterView.featureLiveData.value = intArrayOf(0)
        filterView.stateLiveData.value = 0
    }
}
