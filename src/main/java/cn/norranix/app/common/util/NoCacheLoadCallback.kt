package cn.norranix.app.common.util

import android.widget.ImageView
import k.d.a.b
import k.d.a.j.p.i
import k.d.a.n.f

class NoCacheLoadCallback(private val view: ImageView) : (Any?) -> Unit {
    override fun invoke(model: Any?) {
        val request = b.f(view).l()
        // sets the model to load
        request.F = model
        request.I = true
        request.a(
                f()
                        .e(i.a)
                        .o(true)
        ).x(
                view
        )
    }
}
