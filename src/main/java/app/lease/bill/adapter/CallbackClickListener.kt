/*
 * Wraps a lambda as a click listener that receives the clicked view.
 */
package app.lease.bill.adapter

import android.view.View

class CallbackClickListener(
    val callback: (View) -> Unit
): View.OnClickListener {

    override fun onClick(view: View) = callback(view)

}
