package cn.norranix.app.common.util

import android.graphics.Color
import android.widget.ImageView
import app.nav.CircleTransform
import cn.norranix.app.common.R
import cn.norranix.coresdk.baseui.util.dpToPx
import k.d.a.b
import k.d.a.n.f

class AvatarLoadCallback(private val view: ImageView) : (Any?) -> Unit {
    override fun invoke(model: Any?) {
        val request = b.f(view).l()
        // sets the model to load
        request.F = model
        request.I = true
        val options = f()
                .p(
                        CircleTransform().apply {
                            borderWidth = 2.dpToPx()
                            borderColor = Color.WHITE
                        },
                        true
                )
                .i(R.drawable.ic_avatar_default_circle)

        request.a(options).x(view)
    }
}
