/*
 * Search screen that puts a RecyclerView in the base status layout and a search field in the
 * toolbar center. Each edit stores the text in query; non-empty text is pushed to a Debouncer,
 * whose observer SearchQueryAction calls onQueryChanged, where a subclass can load results into
 * adapter. Rows highlight the first match of query in toSearchText. A tap returns the item to the
 * caller with RESULT_OK, and a long press shows its text in a toast.
 */
package core.search;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.debounce.Debouncer;

import cn.norranix.coresdk.baseui.R;
import cn.norranix.coresdk.widget.ToolBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import core.base.BaseCoreActivity;

import java.util.List;

public abstract class SearchActivity<T> extends BaseCoreActivity {

    /**
     * SearchTextWatcher pushes non-empty query text here; the observer is registered in onCreate.
     */
    public Debouncer<String> debouncer = new Debouncer<>(500L);

    /**
     * Latest text of the search field, set on every edit; the adapter uses it to find the span to
     * highlight.
     */
    public String query;
    public RecyclerView recyclerView;
    public SearchResultAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        debouncer.addObserver(new SearchQueryAction<T>(this));
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchResultAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickListener<T>(this));
        adapter.setOnItemLongClickListener(new ItemLongClickListener<T>(this));
        // Must follow super.onCreate so the list lands inside the status layout and replaces any
        // earlier content.
        setContentView(recyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Runs after the list is in place but before the toolbar is configured.
        setupViews();
        ToolBar toolBar = getToolBar();
        EditText editText =
                (EditText) LayoutInflater.from(this).inflate(R.layout.edittext_searchbar, toolBar, false);
        editText.setTransitionName("transition_view_name");
        // The three leading spaces make room for the icon: the ImageSpan on index 1 to 2 replaces
        // the middle space with the search icon, sized to the text, leaving one space on each
        // side.
        SpannableString spannableString = new SpannableString("   " + getSearchHint());
        Drawable icon = getDrawable(R.mipmap.ic_action_search);
        icon.setBounds(0, 0, (int) editText.getTextSize(), (int) editText.getTextSize());
        spannableString.setSpan(new ImageSpan(icon), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(spannableString);
        // layout the text view
        toolBar.stretchCenter = true;
        toolBar.setCenterView(editText);
        // Drops the default back item that enableToolBar placed at left index 0; a cancel item on
        // the right replaces it.
        toolBar.removeView(toolBar.getView(ToolBar.Position.LEFT, 0));
        ToolBar.ItemBuilder cancelItem = toolBar.createItem();
        cancelItem.text = getString(R.string.cancel);
        cancelItem.textColor = ContextCompat.getColor(this, R.color.text_gray);
        cancelItem.clickListener = new SearchBackListener(this);
        toolBar.addRightViews(new View[]{cancelItem.build()});
        editText.addTextChangedListener(new SearchTextWatcher(this));
        // make the keyboard available
        editText.requestFocus();
        // Runs last, once the field exists and has requested focus.
        onSearchStarted();
    }

    public String getSearchHint() {
        return getString(R.string.search);
    }

    public void setupViews() {
    }

    public void onSearchStarted() {
    }

    @Override
    public void onDestroy() {
        // Clears the debouncer's history and removes its queued notify runnable from the handler,
        // so it does not run after destruction.
        Debouncer<String> debouncer = this.debouncer;
        debouncer.history.clear();
        debouncer.handler.removeCallbacks(debouncer.notifyRunnable);
        super.onDestroy();
    }

    /**
     * Text shown in each row, used for highlighting, and shown in the long-press toast.
     */
    public abstract String toSearchText(T item);

    public void onQueryChanged(String query) {
    }

    public void returnSelectedItem(SearchResultAdapter adapter, View view, int position) {
        // The tapped item goes back under activity_transmit_data on the intent that started this
        // screen; it must be a type putExtraData accepts. A caller using request code 4112
        // receives it in onResultOk.
        Object item = adapter.getData().get(position);
        Intent intent = getIntent();
        putTransmitData(item, intent);
        setResult(RESULT_OK, intent);
        finishAfterTransition();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public class SearchResultAdapter extends BaseQuickAdapter<T, BaseViewHolder> {

        public SearchResultAdapter(@Nullable List<T> data) {
            super(R.layout.item_search_result, null);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, T item) {
            String target = toSearchText(item);
            // Only the first occurrence is highlighted; for target banana and query an, the accent
            // covers indices 1 to 3.
            int index = target.indexOf(query);
            SpannableString spannableString = new SpannableString(target);
            if (index != -1) {
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorAccent)), index,
                        index + query.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            baseViewHolder.setText(R.id.tv_result, spannableString);
        }
    }
}
