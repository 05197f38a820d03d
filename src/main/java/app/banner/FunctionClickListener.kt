package app.banner

import android.view.View

class FunctionClickListener(
    private val target: BannerAdapter,
    private val position: Int,
    private val tag: Any?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        target.apply {
            itemClickListener?.invoke(this, position, tag)
        }
    }
}
