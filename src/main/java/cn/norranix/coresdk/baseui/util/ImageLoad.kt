package cn.norranix.coresdk.baseui.util

import android.widget.ImageView
import cn.norranix.app.common.util.NoCacheLoadCallback
import cn.norranix.app.common.util.NoDiskCacheLoadCallback
import cn.norranix.app.common.util.PlaceholderLoadCallback

/**
 * Loads with a placeholder and a 300 ms fade.
 */
fun ImageView.loadImage(model: Any?) = PlaceholderLoadCallback(this).invoke(model)

/**
 * Loads past both caches, so a picture replaced under the same url shows at once.
 */
fun ImageView.setImageUrl(model: Any?) = NoCacheLoadCallback(this).invoke(model)

/**
 * Loads without the disk cache.
 */
fun ImageView.loadWellBanner(model: Any?) = NoDiskCacheLoadCallback(this).invoke(model)
