/*
 * A sort-option panel whose tabs are labelled from the sort_filter_content string array. Tab
 * selection is handled by SortTabSelectListener, which receives this view. sortFilterListener is
 * the callback for the chosen text.
 */
package app.house.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.house.binding.ViewSortFilterBinding
import cn.norranix.app.house.R
import cn.norranix.app.house.ui.view.SortTabSelectListener

class SortFilterView(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attr, defStyle) {

    /**
     * Tab index reapplied on every attach; 0 by default.
     */
    var selected: Int = 0
    var sortFilterListener: ((text: String) -> Unit)? = null
    private lateinit var binding: ViewSortFilterBinding

    fun setOnSortFilterListener(listener: ((text: String) -> Unit)?) {
        this.sortFilterListener = listener
    }

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_sort_filter, this, false)
        addView(rootView)
        binding = ViewSortFilterBinding.bind(rootView)
        val sortOptions = context.resources.getStringArray(R.array.sort_filter_content)
        binding.sortTab.setAdapter(StringArrayTabAdapter(sortOptions))
        binding.sortTab.setOnTabSelectListener(SortTabSelectListener(this))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restores the stored tab each time the view is attached to a window.
        binding.sortTab.tabHelper.selectTab(selected, false)
    }
}
