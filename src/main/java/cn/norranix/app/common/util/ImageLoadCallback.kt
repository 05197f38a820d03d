/*
 * Loads any model Glide accepts into the given ImageView with Glide's default options.
 */
package cn.norranix.app.common.util

import android.widget.ImageView
import com.bumptech.glide.Glide

class ImageLoadCallback(private val view: ImageView) : (Any?) -> Unit {
    override fun invoke(model: Any?) {
        val request = Glide.with(view).load(model)
        request.into(view)
    }
}
