package cn.norranix.coresdk.baseui.util

import android.widget.ImageView
import app.platform.ImageUrlTask
import cn.norranix.app.common.R
import cn.norranix.app.common.util.NoCacheLoadCallback
import cn.norranix.app.common.util.NoDiskCacheLoadCallback
import cn.norranix.app.common.util.PlaceholderLoadCallback

/**
 * A picture path from the server (not a full url) becomes its url once the view is laid out:
 * ImageUrlTask adds the image host and the thumb size of the view's width, and drops the result
 * if another picture was asked for in the meantime.
 */
private fun ImageView.loadServerPicture(model: Any?, load: (Any?) -> Unit) {
    if (model is String && model.isNotEmpty() && !model.startsWith("http", true)) {
        setTag(R.id.image_loader, model)
        post(ImageUrlTask(model, this) { url -> load(url) })
    } else {
        setTag(R.id.image_loader, null)
        load(model)
    }
}

/**
 * Loads with a placeholder and a 300 ms fade.
 */
fun ImageView.loadImage(model: Any?) = loadServerPicture(model, PlaceholderLoadCallback(this))

/**
 * Loads past both caches, so a picture replaced under the same url shows at once.
 */
fun ImageView.setImageUrl(model: Any?) = loadServerPicture(model, NoCacheLoadCallback(this))

/**
 * Loads without the disk cache.
 */
fun ImageView.loadWellBanner(model: Any?) = loadServerPicture(model, NoDiskCacheLoadCallback(this))
