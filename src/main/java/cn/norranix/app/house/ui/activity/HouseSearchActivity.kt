/*
 * Builds a house search screen whose search field lives in the toolbar and whose body shows hot
 * searches, search history and live suggestions. Each keystroke is pushed into a debounce
 * publisher, which writes the settled text into the view model's searchKeyword; observing that
 * keyword fetches suggestions or clears them. The suggestion result decides whether the suggestion
 * list or the hot/history group is visible. Pressing the editor action or tapping an item in any
 * list saves the choice to history and navigates with a HouseSearch. onCreate must call
 * setContentView before the lazy binding is first read.
 */
package cn.norranix.app.house.ui.activity

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.house.binding.SearchBinding
import app.house.adapter2.SearchHistoryAdapter
import app.house.adapter2.SearchSuggestionAdapter
import app.house.click.HouseSearchBackClick
import app.house.filter.SearchEditorActionListener
import app.nav.ReflectUtils
import app.seekbar.ItemDividerDecoration
import app.debounce.TextChangedWatcher
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.house.R
import cn.norranix.app.house.entity.SearchSuggestion
import cn.norranix.app.house.service.HouseSearchService
import cn.norranix.app.house.service.entity.HouseSearch
import cn.norranix.app.house.viewmodel.HouseSearchViewModel
import cn.norranix.coresdk.baseui.util.createDebouncePublisher
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import unnamed.HouseSearchItemClickListener
import cn.norranix.coresdk.baseui.util.dpToPx
import cn.norranix.coresdk.baseui.util.getDrawableById
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.router.findNavigator
import cn.norranix.coresdk.widget.ToolBar
import cn.norranix.coresdk.widgets.ClearEditText
import cn.norranix.coresdk.widgets.FlowLayoutManager
import kotlinx.coroutines.launch

class HouseSearchActivity : BaseActivity() {

    companion object {
        /**
         * Child index of android.R.id.content that holds the inflated layout root used by the
         * binding.
         */
        private const val defaultIndex = 0
    }

    private lateinit var searchView: ClearEditText
    private val searchService = HouseSearchService()

    private val viewModel by viewModels<HouseSearchViewModel>()

    /**
     * Resolved on first use, so it must not be read before setContentView; the check throws
     * IllegalStateException if the content frame has no child yet.
     */
    private val binding by lazy {
        val contentView = findViewById<ViewGroup>(android.R.id.content)
        check(contentView.childCount > 0) { "you can only invoke this after setContentView" }
        SearchBinding.bind(contentView.getChildAt(defaultIndex))
    }

    // Publishes typed keywords after a 500 ms pause, bound to this activity's lifecycle
    private val debouncePublisher = createDebouncePublisher<String>(this, 500L)

    val hotSearchAdapter = SearchHistoryAdapter()
    val searchHistoryAdapter = SearchHistoryAdapter()
    val suggestionAdapter = SearchSuggestionAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_house_search)
        getToolBar().apply {
            val searchHint = getStringRes(R.string.search_hint)
            // Shared by the text watcher and the editor action listener, so both route text
            // through the same 500 ms debounce.
            val onTextChanged = { text: CharSequence -> debouncePublisher.push(text.toString()) }
            searchView = ClearEditText(this@HouseSearchActivity).apply {
                requestFocus()
                setTextColor(ContextCompat.getColor(context, R.color.text_gray))
                setPadding(ReflectUtils.dp2px(15F), 0, ReflectUtils.dp2px(15F), 0)
                textSize = 13F
                maxLines = 1
                inputType = InputType.TYPE_CLASS_TEXT
                setBackgroundResource(R.drawable.selector_search_bar)
                layoutParams = ToolBar.ToolBarLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ReflectUtils.dp2px(30F)
                ).apply {
                    leftMargin = ReflectUtils.dp2px(20F)
                }
                imeOptions = EditorInfo.IME_ACTION_DONE
                setHintTextColor(ContextCompat.getColor(context, R.color.text_middle_gray))
                hint = searchHint
                gravity = Gravity.START.or(Gravity.CENTER_VERTICAL)
                compoundDrawablePadding = ReflectUtils.dp2px(5F)
                val searchIcon = getDrawableById(R.drawable.ic_action_search)!!
                ReflectUtils.setDrawableSize(searchIcon, 13.dpToPx())
                // compoundDrawables is ordered left, top, right, bottom, so index 2 keeps whatever
                // right-hand drawable the field already has while the sized search icon replaces
                // the left one.
                setCompoundDrawables(searchIcon, null, compoundDrawables[2], null)
                addTextChangedListener(TextChangedWatcher(onTextChanged))
                setOnEditorActionListener(
                    SearchEditorActionListener(
                        this,
                        this@HouseSearchActivity,
                        searchHint,
                        onTextChanged, {
                            // Returns true only after a non-empty keyword has been saved and
                            // navigated with. It returns false for null or empty text, so nothing
                            // is saved or opened. A typed keyword carries type -1 and no id or
                            // coordinates.
                            val keyword = it.text?.toString()
                            if (!keyword.isNullOrEmpty()) {
                                searchService.saveSearchHistoryWithGlobalIOScope(
                                    SearchSuggestion(
                                        type = -1,
                                        value = keyword
                                    )
                                )
                                this@HouseSearchActivity.findNavigator().withData(
                                    HouseSearch(
                                        type = -1,
                                        value = keyword
                                    )
                                )
                                true
                            } else false
                        }
                    )
                )
            }
            stretchCenter = true
            setCenterView(searchView)
            // Removes the first left-side toolbar view; the cancel item added on the right takes
            // its place as the way back.
            removeView(getView(ToolBar.Position.LEFT, 0))
            addRightViews(
                createItem().apply {
                    text = getStringRes(R.string.cancel)
                    textColor = cn.norranix.coresdk.baseui.util.getColor(R.color.text_gray)
                    clickListener = HouseSearchBackClick(this@HouseSearchActivity)
                }.build()
            )
        }
        binding.apply {

            rvHotSearch.layoutManager = FlowLayoutManager(false)
            rvHotSearch.adapter = hotSearchAdapter
            rvSearchHistory.layoutManager = FlowLayoutManager(false)
            rvSearchHistory.adapter = searchHistoryAdapter

            rvSearchSuggestion.adapter = suggestionAdapter
            rvSearchSuggestion.addItemDecoration(ItemDividerDecoration(this@HouseSearchActivity, LinearLayout.VERTICAL, ReflectUtils.dp2px(0.5F)))

            // Used for suggestion taps: saves the suggestion to history on a global IO scope, then
            // navigates with all five fields (id, lat, lng, type, value) copied into a
            // HouseSearch.
            val onClickListener = { suggestion: SearchSuggestion ->
                searchService.saveSearchHistoryWithGlobalIOScope(suggestion)
                findNavigator().withData(
                    HouseSearch(
                        id = suggestion.id,
                        lat = suggestion.lat,
                        lng = suggestion.lng,
                        type = suggestion.type,
                        value = suggestion.value
                    )
                )
            }

            // Used for hot search and history taps; it performs the same save-then-navigate steps
            // as onClickListener.
            val clickListener = { search: SearchSuggestion ->
                searchService.saveSearchHistoryWithGlobalIOScope(search)
                findNavigator().withData(
                    HouseSearch(
                        id = search.id,
                        lat = search.lat,
                        lng = search.lng,
                        type = search.type,
                        value = search.value
                    )
                )
            }
            // Each list gets its own listener instance, told apart by the integers 0 (hot), 1
            // (history) and 2 (suggestions).
            hotSearchAdapter.setOnItemClickListener(HouseSearchItemClickListener(0, this@HouseSearchActivity, clickListener))
            searchHistoryAdapter.setOnItemClickListener(HouseSearchItemClickListener(1, this@HouseSearchActivity, clickListener))
            suggestionAdapter.setOnItemClickListener(HouseSearchItemClickListener(2, this@HouseSearchActivity, onClickListener))

            // Only the debounced value reaches the view model, so typing "abc" quickly yields one
            // keyword update of "abc" rather than three.
            debouncePublisher.addObserver {
                viewModel.searchKeyword.value = it
            }

            viewModel.searchKeyword.observe(this@HouseSearchActivity) {
                // The equality guard matters because setText would fire the text watcher again and
                // push the same value back through the debounce. Skipping it when the text already
                // matches stops that loop and leaves the cursor alone.
                if (!TextUtils.equals(it, searchView.text)) searchView.setText(it)
                suggestionAdapter.keyword = it
                // A non-empty keyword starts a suggestion request in lifecycleScope, which is
                // cancelled when the activity is destroyed. An empty keyword publishes an empty
                // list directly, with no request, so the suggestion observer falls back to the
                // hot/history group.
                if (it.isNotEmpty()) {
                    lifecycleScope.launch {
                        viewModel.searchSuggestionLiveData.notifyObserversWithRequestApi(false)
                    }
                } else
                    viewModel.searchSuggestionLiveData.notifyObserversWithApi(NorranixApi(1, reqdata = emptyList()))
            }
            // Loading and error states of the popular-search request are shown through
            // msvHotSearch, and only delivered data replaces the hot search items.
            with(viewModel.popularSearchLiveData) {
                bindStatusLayout(msvHotSearch)
                observeData(this@HouseSearchActivity) {
                    hotSearchAdapter.setNewInstance(it.toMutableList())
                }
            }
            viewModel.searchSuggestionLiveData.let {
                it.observeData(this@HouseSearchActivity) { suggestions ->
                    if (suggestions.isEmpty()) {
                        this.groupSearch.visibility = View.VISIBLE
                        this.rvSearchSuggestion.visibility = View.GONE
                    } else {
                        this.groupSearch.visibility = View.GONE
                        this.rvSearchSuggestion.visibility = View.VISIBLE
                        // Items are replaced only when the list is non-empty; after an empty
                        // result, the previous suggestions stay in the adapter but are hidden.
                        suggestionAdapter.setNewInstance(suggestions.toMutableList())
                    }
                }
            }
            // Each emitted history list replaces the history adapter's items with a mutable copy.
            viewModel.searchHistoryLiveData.observe(this@HouseSearchActivity) {
                searchHistoryAdapter.setNewInstance(it.toMutableList())
            }
        }
    }
}
