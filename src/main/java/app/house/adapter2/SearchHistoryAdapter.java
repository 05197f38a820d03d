/*
 * Lists search-history entries, writing each SearchSuggestion's value into tv_content; the list
 * starts with no data.
 */
package app.house.adapter2;

import app.adapter.choice.SimpleQuickAdapter;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.house.R;
import cn.norranix.app.house.entity.SearchSuggestion;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class SearchHistoryAdapter extends SimpleQuickAdapter<SearchSuggestion> {
    public SearchHistoryAdapter() {
        super(R.layout.item_house_search_history, null);
        Intrinsics.checkNotNullParameter(BaseQuickAdapter.AnimationType.AlphaIn, "animationType");
        // Rows fade in through the AlphaIn animation, which is set once here at construction.
        setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
    }

    @Override
    public void convert(BaseViewHolder holder, SearchSuggestion searchSuggestion) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(searchSuggestion, "item");
        holder.setText(R.id.tv_content, searchSuggestion.getValue());
    }
}
