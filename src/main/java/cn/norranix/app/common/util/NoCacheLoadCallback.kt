/*
 * Loads an image into a view and bypasses both Glide's disk and memory caches, so every call
 * fetches the model again from its source.
 */
package cn.norranix.app.common.util

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class NoCacheLoadCallback(private val view: ImageView) : (Any?) -> Unit {
    override fun invoke(model: Any?) {
        val request = Glide.with(view).load(model)
        request.apply(
                RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
        ).into(
                view
        )
    }
}
