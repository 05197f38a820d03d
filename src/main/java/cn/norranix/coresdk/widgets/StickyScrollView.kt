package cn.norranix.coresdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ScrollView

/**
 * A ScrollView whose content rows tagged "sticky" stay pinned at its top edge once scrolled past,
 * until the next sticky row pushes them on.
 */
class StickyScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val content = getChildAt(0) as? ViewGroup ?: return
        val sticky = (0 until content.childCount).map { content.getChildAt(it) }.filter { it.tag == "sticky" }
        sticky.forEachIndexed { i, view ->
            val limit = sticky.getOrNull(i + 1)?.let { it.top - view.height } ?: Int.MAX_VALUE
            view.translationY = (minOf(t, limit) - view.top).coerceAtLeast(0).toFloat()
        }
    }
}
