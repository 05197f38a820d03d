/*
 * Shows each item, a list of strings, as a title/content row. Element 0 becomes the title with " :
 * " appended and element 1 becomes the content, both read with getOrNull so short lists do not
 * throw.
 */
package app.house.adapter2;

import kotlin.collections.CollectionsKt;

import android.view.View;
import android.widget.TextView;

import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;
import app.house.binding.ContentTitleBinding;
import kotlin.jvm.internal.Intrinsics;
import cn.norranix.app.house.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import androidx.viewbinding.ViewBinding;

public final class CommunityAroundAdapter extends BindingQuickAdapter<List<String>, ContentTitleBinding> {

    public CommunityAroundAdapter() {
        super(R.layout.item_house_community_around, null, 2);
    }

    @Override // app.adapter.choice.BindingQuickAdapter
    public ContentTitleBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ContentTitleBinding bind = ContentTitleBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemHouseCommunityAroundBinding.bind(view)");
        return bind;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, List<String> list) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) baseViewHolder;
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "item");
        ContentTitleBinding binding = (ContentTitleBinding) bindingViewHolder.binding;
        TextView tvTitle = binding.titleText;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "binding.tvTitle");
        StringBuilder sb = new StringBuilder();
        // A missing element 0 is appended as the text "null", so an empty list gives the title
        // "null : ". For ["Metro", "500m"] the title is "Metro : ".
        sb.append(CollectionsKt.getOrNull(list, 0));
        sb.append(" : ");
        tvTitle.setText(sb.toString());
        TextView tvContent = binding.contentText;
        Intrinsics.checkNotNullExpressionValue(tvContent, "binding.tvContent");
        // With fewer than two elements, getOrNull yields null and the content is set to null.
        tvContent.setText(CollectionsKt.getOrNull(list, 1));
    }
}
