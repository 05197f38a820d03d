/*
 * Forwards a view click to the adapter's itemClickListener with the stored position and tag, doing
 * nothing when that listener is null.
 */
package app.banner

import android.view.View

class FunctionClickListener<T>(
    private val target: BannerAdapter<T>,
    private val position: Int,
    private val tag: T,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        target.apply {
            itemClickListener?.invoke(this, position, tag)
        }
    }
}
