package cn.norranix.app.common.util

import android.widget.ImageView
import k.d.a.b

class ImageLoadCallback(private val view: ImageView) : (Any?) -> Unit {
    override fun invoke(model: Any?) {
        val request = b.f(view).l()
        // sets the model to load
        request.F = model
        request.I = true
        request.x(view)
    }
}
