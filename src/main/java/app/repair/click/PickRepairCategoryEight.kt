/*
 * Hands a fixed category label to the callback on each click.
 */
package app.repair.click

import android.view.View

class PickRepairCategoryEight(private val onSelected: (String) -> Unit) : View.OnClickListener {

    override fun onClick(v: View?) {
        onSelected("其他")
    }
}
