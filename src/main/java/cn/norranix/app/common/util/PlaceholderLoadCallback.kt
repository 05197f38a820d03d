package cn.norranix.app.common.util

import android.widget.ImageView
import cn.norranix.app.common.R
import k.d.a.b
import k.d.a.j.r.e.c
import k.d.a.n.f
import k.d.a.n.i.a

class PlaceholderLoadCallback(private val view: ImageView) : (Any?) -> Unit {
    override fun invoke(model: Any?) {
        val request = b.f(view).l()
        // sets the model to load
        request.F = model
        request.I = true
        val withOptions = request.a(
                f()
                        .i(R.drawable.ic_image_default)
        )
        val transition = c()
        transition.a = a(300, false)
        withOptions.E = transition
        withOptions.H = false
        withOptions.x(
                view
        )
    }
}
