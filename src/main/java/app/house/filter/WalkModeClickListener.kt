package app.house.filter

import android.view.View

/**
 * Always passes 3, the walk mode code, to the callback, whichever view was clicked.
 */
class WalkModeClickListener(private val callback: (Int) -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback(3)
    }
}
