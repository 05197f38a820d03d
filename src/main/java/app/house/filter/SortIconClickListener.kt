/*
 * Marks the sort icon as selected, then calls tabSelectImpl with -1 on the house list filter view.
 */
package app.house.filter

import android.view.View
import cn.norranix.app.house.ui.view.HouseListFilterView

class SortIconClickListener(
    private val view: HouseListFilterView,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        view.binding.ivSort.isSelected = true
        view.tabSelectImpl(-1)
    }
}
