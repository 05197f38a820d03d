/*
 * Forwards any click to the wrapped TextView's own click listener through callOnClick, ignoring
 * the view that was clicked.
 */
package app.rating

import android.view.View
import android.widget.TextView

class TextViewClickDelegate(private val view: TextView) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.callOnClick()
    }
}
