package app.house.filter

import android.view.View

class ResetClickListener(
    private val viewModel: HybridFilterView,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Features are reset before the state, so observers of the state already see the reset
        // features.
        viewModel.featureLiveData.value = intArrayOf(0)
        viewModel.stateLiveData.value = 0
    }
}
