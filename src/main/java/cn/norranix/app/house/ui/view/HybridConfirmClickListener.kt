package cn.norranix.app.house.ui.view

import android.view.View
import app.house.filter.HybridFilterView

class HybridConfirmClickListener(private val viewModel: HybridFilterView) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Flags start at index 1, so feature 0 never appears. E.g. 4 names with {2} selected gives
        // "0,1,0". A null feature set throws.
        val request =
            (1 until viewModel.featureNames.size).joinToString(separator = ",") {
                if (it in viewModel.featureLiveData.value!!) "1" else "0"
            }
        viewModel.selectionLiveData.value = (viewModel.featureLiveData.value to viewModel.stateLiveData.value)
        viewModel.onHybridSelectedListener?.invoke(
            request,
            viewModel.stateLiveData.value
        )
    }
}
