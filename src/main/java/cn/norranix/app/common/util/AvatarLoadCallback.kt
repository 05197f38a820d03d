/*
 * Loads an image into an ImageView with Glide, cropped round with a 2 dp white border. The default
 * round avatar shows while the image loads. The callback form and the loadAvatar extension run the
 * same request.
 */
package cn.norranix.app.common.util

import android.graphics.Color
import android.widget.ImageView
import app.nav.CircleTransform
import cn.norranix.app.common.R
import cn.norranix.coresdk.baseui.util.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class AvatarLoadCallback(private val view: ImageView) : (Any?) -> Unit {
    override fun invoke(model: Any?) {
        val request = Glide.with(view).load(model)
        val options = RequestOptions()
                .transform(
                        CircleTransform().apply {
                            // The dp value is converted to pixels at load time, so the border
                            // scales with screen density.
                            borderWidth = 2.dpToPx().toFloat()
                            borderColor = Color.WHITE
                        }
                )
                .placeholder(R.drawable.ic_avatar_default_circle)

        request.apply(options).into(view)
    }
}

/**
 * Loads a url or a drawable id as a round avatar with a white border.
 */
fun ImageView.loadAvatar(model: Any?) = AvatarLoadCallback(this).invoke(model)
