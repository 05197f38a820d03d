package app.house.filter

import android.view.View

/**
 * Always passes 1 to the callback, whichever view was clicked.
 */
class ClickIndex1Listener(private val callback: (Int) -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback(1)
    }
}
