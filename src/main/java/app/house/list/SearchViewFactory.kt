package app.house.list

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import cn.norranix.app.house.R
import cn.norranix.coresdk.baseui.util.dpToPx
import cn.norranix.coresdk.widgets.ClearTextView

/**
 * The search box of a tool bar: a text that opens the search on a tap and has a clear icon.
 */
fun createSearchView(
    context: Context,
    clickListener: View.OnClickListener,
    clearListener: ClearTextView.OnClearListener
): ClearTextView = ClearTextView(context, null).apply {
    layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 34.dpToPx())
    gravity = Gravity.CENTER_VERTICAL
    setPadding(15.dpToPx(), 0, 15.dpToPx(), 0)
    setBackgroundResource(R.drawable.bg_home_search)
    hint = context.getString(R.string.home_search_hint)
    textSize = 14f
    setOnClickListener(clickListener)
    setOnClearClickListener(clearListener)
}
