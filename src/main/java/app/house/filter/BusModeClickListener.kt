package app.house.filter

import android.view.View

/**
 * Always passes 1, the bus mode code, to the callback, whichever view was clicked.
 */
class BusModeClickListener(private val callback: (Int) -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback(1)
    }
}
