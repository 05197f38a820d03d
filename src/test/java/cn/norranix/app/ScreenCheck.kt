package cn.norranix.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

/**
 * Reads a laid-out window as a user would see it: each control or text that shows must have a size,
 * lie inside what holds it (a scrolling or paging view aside), show something where it is drawn, and
 * be the one a touch at its middle reaches.
 */
object ScreenCheck {

    /** The faults of the window under [root], one line each. */
    fun faults(root: View): List<String> {
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val faults = mutableListOf<String>()
        walk(root) { view ->
            val parent = view.parent as? ViewGroup
            val used = used(view)
            if (!used || parent?.let { it.width == 0 || it.height == 0 } == true) return@walk
            val rect = onScreen(view)
            val clipper = clipper(view)
            if (view.width == 0 || view.height == 0) faults += "0 px: ${name(view)}"
            else if (clipper != null) faults += "outside ${name(clipper)}: ${name(view)} $rect"
            else if (Rect().let { view.getGlobalVisibleRect(it) && it.contains(rect.centerX(), rect.centerY()) }) {
                val hit = reached(root, rect.centerX(), rect.centerY())
                if (view.isClickable && hit?.let { inLine(it, view) } != true) {
                    faults += "not reached by a touch: ${name(view)} $rect under ${hit?.let(::name)}"
                } else if (blank(bitmap, rect)) faults += "shows nothing: ${name(view)} $rect"
            }
        }
        return faults
    }

    /** Taps the view's middle by touch, as a finger would: the touch goes to whatever lies on top there. */
    fun tap(view: View) {
        val rect = onScreen(view)
        val root = view.rootView
        val time = android.os.SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, rect.exactCenterX(), rect.exactCenterY(), 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        StartFlow.idle()
    }

    private fun used(view: View) = view.isShown && (view.isClickable ||
        (view is TextView && view.text.isNotBlank()) || (view is ImageView && view.drawable != null))

    private fun scrolls(group: ViewGroup) = group is ScrollView || group is NestedScrollView ||
        group is CoordinatorLayout || group is HorizontalScrollView || group is RecyclerView ||
        group is ViewPager || group is AbsListView

    /**
     * The view that cuts off part of the given one: an ancestor it does not lie within. Inside a
     * scrolling or paging view the scrolling view itself must lie within the ones that hold it.
     */
    private fun clipper(view: View): View? {
        var rect = onScreen(view)
        var at = view.parent as? ViewGroup
        while (at != null) {
            val bounds = onScreen(at).apply { inset(-1, -1) }
            if (scrolls(at)) rect = onScreen(at) else if (!bounds.contains(rect)) return at
            at = at.parent as? ViewGroup
        }
        return null
    }

    private fun onScreen(view: View): Rect {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    /** The view a touch at (x, y) of the window lands on: the topmost one there that takes touches. */
    private fun reached(view: View, x: Int, y: Int): View? {
        if (view is ViewGroup) {
            for (i in view.childCount - 1 downTo 0) {
                val child = view.getChildAt(i)
                if (child.visibility != View.VISIBLE || !onScreen(child).contains(x, y)) continue
                reached(child, x, y)?.let { return it }
            }
        }
        return if (view.isClickable || view.isLongClickable) view else null
    }

    private fun inLine(hit: View, view: View): Boolean {
        var at: View? = hit
        while (at != null) {
            if (at === view) return true
            at = at.parent as? View
        }
        return generateSequence(view) { it.parent as? View }.any { it === hit }
    }

    /** Whether the view's place on screen is one colour, that of what lies around it: nothing of it shows. */
    private fun blank(bitmap: Bitmap, rect: Rect): Boolean {
        val r = Rect(rect)
        if (!r.intersect(0, 0, bitmap.width, bitmap.height)) return false
        val first = bitmap.getPixel(r.left, r.top)
        for (y in r.top until r.bottom step 2) for (x in r.left until r.right step 2) {
            if (bitmap.getPixel(x, y) != first) return false
        }
        val around = listOf(r.left - 2 to r.centerY(), r.right + 1 to r.centerY(),
            r.centerX() to r.top - 2, r.centerX() to r.bottom + 1)
            .filter { (x, y) -> x in 0 until bitmap.width && y in 0 until bitmap.height }
        return around.isEmpty() || around.any { (x, y) -> bitmap.getPixel(x, y) == first }
    }

    private fun name(view: View): String {
        val id = runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()
        val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"${it.toString().take(12)}\"" } ?: ""
        return "${view.javaClass.simpleName}${id?.let { "#$it" } ?: ""}$text"
    }

    private fun walk(view: View, each: (View) -> Unit) {
        if (view.visibility != View.VISIBLE) return
        each(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), each)
    }
}
