/*
 * Pairs the rent price preset labels from resources with six slider index ranges. The first range
 * covers every label, and the rest split the slider at fixed indices.
 */
package cn.norranix.app.house.ui.view

import android.content.Context
import app.house.filter.RentPriceFilterView
import cn.norranix.app.house.R

internal class RentPricePresetsFactory(
    private val view: RentPriceFilterView,
    private val context: Context
) : (() -> Pair<Array<String>, Array<Pair<Int, Int>>>) {
    override fun invoke(): Pair<Array<String>, Array<Pair<Int, Int>>> {
        // With eight labels, the first range is (0, 7) and the last is (5, 7).
        return Pair(
            context.resources.getStringArray(R.array.rent_price_filter_content),
            arrayOf(
                Pair(0, view.binding.rsPrice.getTextArray().size - 1),
                Pair(0, 2),
                Pair(2, 3),
                Pair(3, 4),
                Pair(4, 5),
                Pair(5, view.binding.rsPrice.getTextArray().size - 1),
            )
        )
    }

}
