package app.house.filter

import android.view.View

/**
 * Always passes 2 to the callback, whichever view was clicked.
 */
class ClickIndex2Listener(private val callback: (Int) -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback(2)
    }
}
