/*
 * Loads an image with a default picture as placeholder and sets a 300 ms cross-fade on the
 * request. Because cross-fading is disabled, the new image fades in over the placeholder without
 * the placeholder fading out.
 */
package cn.norranix.app.common.util

import android.widget.ImageView
import cn.norranix.app.common.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

class PlaceholderLoadCallback(private val view: ImageView) : (Any?) -> Unit {
    override fun invoke(model: Any?) {
        val request = Glide.with(view).load(model)
        val withOptions = request.apply(
                RequestOptions()
                        .placeholder(R.drawable.ic_image_default)
        )
        withOptions.transition(DrawableTransitionOptions.withCrossFade(DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false)))
        withOptions.into(
                view
        )
    }
}
