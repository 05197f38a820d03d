/*
 * Stacks three titled grids of four columns each, one per rent type: flat, entirety and bed room.
 * Each grid's adapter comes from a lazy factory. selectionIndexes records which grid is chosen and
 * which position within it. A click clears the other grids and reports the title, the rent type
 * and the option's first value. restoreSelection only fills selectionIndexes; the grids show it on
 * the next attach, and getTypeDesc maps the chosen grid to its title.
 */
package app.house.filter

import android.content.Context
import android.util.AttributeSet
import android.util.SparseIntArray
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.norranix.app.house.R
import cn.norranix.app.house.ui.view.MannerBedRoomAdapterFactory
import cn.norranix.app.house.ui.view.MannerEntiretyAdapterFactory
import cn.norranix.app.house.ui.view.MannerFlatAdapterFactory
import cn.norranix.coresdk.baseui.util.getColor
import cn.norranix.coresdk.baseui.util.dpToPx
import java.util.Collections
import kotlin.Pair

class MannerFilterView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defaultStyle: Int = 0
) : LinearLayout(context, attr, defaultStyle) {

    /**
     * Key 0 is the index into adapters (0 flat, 1 entirety, 2 bed room). Key 1 is the position
     * within that adapter, where -1 means none. An empty array means nothing is selected.
     */
    private val selectionIndexes = SparseIntArray()
    private var onSelectedListener: ((String, Int, Int) -> Unit)? = null
    /**
     * Each factory is the lazy initializer, and all three are first read, and so created, in init.
     */
    private val flatViewAdapter by lazy(MannerFlatAdapterFactory(context))
    private val entiretyViewAdapter by lazy(MannerEntiretyAdapterFactory(context))
    private val bedRoomViewAdapter by lazy(MannerBedRoomAdapterFactory(context))

    // 下标即 selectionIndexes 中第 0 项记录的位置
    private val adapters = mutableListOf<FilterOptionAdapter>()

    init {
        orientation = VERTICAL
        setBackgroundColor(getColor(R.color.colorPrimary))
        setPadding(20F.dpToPx(), 0, 20F.dpToPx(), 20F.dpToPx())

        // This order fixes the grid indexes that getTypeDesc, restoreSelection and
        // onAttachedToWindow map by hand.
        Collections.addAll(adapters, flatViewAdapter, entiretyViewAdapter, bedRoomViewAdapter)

        // Only the first title overrides createTitleView's 25 dp top margin with 20 dp.
        context.getString(R.string.flat).let { title ->
            val titleView = createTitleView(title)
            (titleView.layoutParams as MarginLayoutParams).topMargin = 20F.dpToPx()
            addView(titleView)
        }
        addView(createRecyclerView(flatViewAdapter))

        addView(createTitleView(context.getString(R.string.entirety)))
        addView(createRecyclerView(entiretyViewAdapter))

        addView(createTitleView(context.getString(R.string.bed_room)))
        addView(createRecyclerView(bedRoomViewAdapter))
    }

    private fun createRecyclerView(optionAdapter: FilterOptionAdapter): RecyclerView {
        val recyclerView = RecyclerView(context)
        val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.marginStart = 5F.dpToPx()
        layoutParams.marginEnd = 5F.dpToPx()

        recyclerView.layoutParams = layoutParams
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        recyclerView.adapter = optionAdapter
        // One handler shape serves all three grids; its adapter argument tells which grid was
        // clicked.
        optionAdapter.setOnItemClickListener { adapter, _, _ ->
            var selectedAdapterIndex = 0
            // Every other adapter is cleared to -1, compared by reference. If the clicked adapter
            // is not in the list, the index stays 0.
            adapters.forEach { listAdapter ->
                if (listAdapter !== adapter) {
                    listAdapter.setSelectedPosition(-1)
                    listAdapter.notifyDataSetChanged()
                } else { // 选中的
                    selectedAdapterIndex = adapters.indexOf(listAdapter)
                }
            }
            selectionIndexes.put(0, selectedAdapterIndex)
            // The position is read back from the clicked adapter itself, not from the click's
            // position argument.
            val selectedContentIndex = adapters[selectedAdapterIndex].getSelectedPosition()
            selectionIndexes.put(1, selectedContentIndex)
            // Title and rent type come from the adapter this grid was built with; the third value
            // is the first element of the option pair at the selected position.
            onSelectedListener?.invoke(optionAdapter.getTitle(), optionAdapter.getRentType(), adapters[selectedAdapterIndex].option(selectedContentIndex).first)
        }

        return recyclerView
    }

    private fun createTitleView(title: String): TextView {
        val textView = TextView(context)
        val layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = 25F.dpToPx()
        layoutParams.bottomMargin = 15F.dpToPx()
        textView.layoutParams = layoutParams
        textView.setTextColor(ContextCompat.getColor(context, R.color.text_dark_gray))
        textView.textSize = 17F
        textView.text = title
        return textView
    }

    /**
     * Only updates selectionIndexes; the grids change when onAttachedToWindow next runs. A null
     * rentType clears everything, so that attach resets all grids.
     */
    fun restoreSelection(rentType: Int?, roomCount: Int) {
        if (rentType == null) {
            selectionIndexes.clear()
            return
        }

        var selectedOptions: List<Pair<Int, String>>? = null
        // Maps rent type 1 to 0, 2 to 1 and 4 to 2. Any other value leaves key 0 as it was, but
        // key 1 still becomes -1.
        if (rentType == 1) {
            selectionIndexes.put(0, 0)
            // The adapter data is cast to Pair<Int, String> without a check.
            selectedOptions = flatViewAdapter.data.map { it as Pair<Int, String> }
        } else if (rentType == 2) {
            selectionIndexes.put(0, 1)
            selectedOptions = entiretyViewAdapter.data.map { it as Pair<Int, String> }
        } else if (rentType == 4) { // 这个类型不查找对应的 Adapter 数据
            selectionIndexes.put(0, 2)
        }

        selectionIndexes.put(1, -1)
        // put overwrites, so the last matching option wins. Example: options [(1,"1"),(2,"2")]
        // with roomCount 2 give key 1 = 1; no match leaves -1.
        selectedOptions?.forEachIndexed { index, option ->
            if (option.first == roomCount) {
                selectionIndexes.put(1, index)
            }
        }


    }

    fun getTypeDesc(): String {
        // -1 means no grid is recorded, which shows the generic manner title.
        return selectionIndexes.get(0, -1).let {
            when (it) {
                -1 -> context.getString(R.string.manner)
                0 -> context.getString(R.string.flat)
                1 -> context.getString(R.string.entirety)
                2 -> context.getString(R.string.bed_room)
                else -> ""
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val selected = selectionIndexes.get(0, -1)

        if (selected != -1) {
            adapters.forEach {
                if (adapters.indexOf(it) == selected) {
                    // get(1) returns 0 if key 1 was never put.
                    it.setSelectedPosition(selectionIndexes.get(1))
                } else {
                    it.setSelectedPosition(-1)
                }
                it.notifyDataSetChanged()
            }
        } else {
            adapters.forEach {
                // With nothing recorded, every adapter goes back to its own reset state instead of
                // -1.
                it.resetSelection()
                it.notifyDataSetChanged()
            }
        }
    }

    fun setOnMannerFilterSelectedListener(l: ((String, Int, Int) -> Unit)?) {
        onSelectedListener = l
    }
}
