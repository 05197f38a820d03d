/*
 * Shows search suggestions with each item's type name as the subtitle and its label as the title,
 * colouring the first match of keyword inside the label. keyword is shared state read on every
 * bind, so it has to be set before the list is bound or refreshed. Rows already on screen keep
 * their old highlight until they are bound again.
 */
package app.house.adapter2;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;
import app.house.binding.ItemSearchSuggestionBinding;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.house.R;
import cn.norranix.app.house.entity.SearchSuggestion;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;

public final class SearchSuggestionAdapter extends BindingQuickAdapter<SearchSuggestion, ItemSearchSuggestionBinding> {

    /**
     * Matched case-sensitively against each label; rows already bound keep the old highlight until
     * they are bound again.
     */
    @NotNull
    public String keyword = "";

    public SearchSuggestionAdapter() {
        super(R.layout.item_search_suggestion, null);
    }

    @Override
    public ItemSearchSuggestionBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ItemSearchSuggestionBinding bind = ItemSearchSuggestionBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemSearchSuggestionBinding.bind(view)");
        return bind;
    }

    @Override
    public void convert(BaseViewHolder holder, SearchSuggestion searchSuggestion) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(searchSuggestion, "item");
        ItemSearchSuggestionBinding binding = (ItemSearchSuggestionBinding) viewHolder.binding;
        TextView tvSubTitle = binding.tvSubTitle;
        Intrinsics.checkNotNullExpressionValue(tvSubTitle, "holder.binding.tvSubTitle");
        tvSubTitle.setText(searchSuggestion.getTypename());
        String label = searchSuggestion.getLabel();
        // -1 means no match. A null label keeps it at -1, so no span is set and the title shows as
        // empty text.
        int i = -1;
        if (label != null) {
            // Searches from index 0 with ignoreCase false, so only the first exact-case match
            // counts; e.g. label "Green Park" with keyword "Park" gives 6 and a span over 6..10.
            i = StringsKt.indexOf(label, keyword, 0, false);
        }
        SpannableString spannableString = new SpannableString(label != null ? label : "");
        if (i != -1) {
            // The colour is looked up on each bind, and the span ends at i plus the keyword
            // length.
            spannableString.setSpan(new ForegroundColorSpan(KotlinExpansionKt.getColor(R.color.colorAccent)), i, keyword.length() + i, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        TextView tvTitle = binding.tvTitle;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "holder.binding.tvTitle");
        tvTitle.setText(spannableString);
    }
}
