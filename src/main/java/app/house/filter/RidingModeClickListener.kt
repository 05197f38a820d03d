package app.house.filter

import android.view.View

/**
 * Always passes 2, the riding mode code, to the callback, whichever view was clicked.
 */
class RidingModeClickListener(private val callback: (Int) -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback(2)
    }
}
