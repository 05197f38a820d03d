package app.house.filter

import android.view.View

/**
 * Always passes 4, the drive mode code, to the callback, whichever view was clicked.
 */
class DriveModeClickListener(private val callback: (Int) -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback(4)
    }
}
