package app.house.filter

import android.view.View

/**
 * Always passes 3 to the callback, whichever view was clicked.
 */
class ClickIndex3Listener(private val callback: (Int) -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback(3)
    }
}
