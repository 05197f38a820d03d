package app.house.filter

import android.view.View

/**
 * Always passes 4 to the callback, whichever view was clicked.
 */
class ClickIndex4Listener(private val callback: (Int) -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback(4)
    }
}
