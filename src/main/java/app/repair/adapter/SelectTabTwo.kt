/*
 * Reports tab index 2 to the callback on each click.
 */
package app.repair.adapter

import android.view.View

class SelectTabTwo(private val onSelected: (Int) -> Unit) : View.OnClickListener {

    override fun onClick(v: View?) {
        onSelected(2)
    }
}
