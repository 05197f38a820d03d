/*
 * Forwards each clicked view into a Debouncer rather than handling it directly.
 */
package app.debounce

import android.view.View

class ActionClickListener(private val host: Debouncer<View>) : View.OnClickListener {
    override fun onClick(v: View) {
        host.push(v)
    }
}
