/*
 * Sets the exchange detail view model's rating from a clicked item's zero-based position.
 */
package app.bellebex.mall.ui

import android.view.View
import cn.norranix.app.bellebex.ui.activity.mall.ExchangeDetailActivity

class ExchangeCountClickListener(private val activity: ExchangeDetailActivity, private val position: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // Position 0 stores 1, and position 4 stores 5.
        activity.viewModel.rating.value = position + 1
    }

}
