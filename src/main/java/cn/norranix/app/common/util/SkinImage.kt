package cn.norranix.app.common.util

import android.widget.ImageView
import cn.norranix.coresdk.baseui.util.loadWellBanner

/**
 * Shows the skin's picture under key on view; a key the skin lacks leaves the view's own art.
 */
fun handleSkinImageUrl(skin: Map<String, String>, key: String, view: ImageView) {
    skin[key]?.let { view.loadWellBanner(it) }
}
