package app.house.adapter2;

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

public final class CommunityAroundAdapter extends BindingQuickAdapter {

    public CommunityAroundAdapter() {
        super(R.layout.item_house_community_around, null, 2);
    }

    @Override // app.adapter.choice.BindingQuickAdapter
    public ViewBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ContentTitleBinding bind = ContentTitleBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemHouseCommunityAroundBinding.bind(view)");
        return bind;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) baseViewHolder;
        // Each item is a list: element 0 is the title with " : " appended, and element 1 is the
        // content. For example, ["A", "B"] shows "A : " and "B".
        List list = (List)obj;
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "item");
        ContentTitleBinding binding = (ContentTitleBinding) bindingViewHolder.binding;
        TextView textView = binding.titleText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
        StringBuilder sb = new StringBuilder();
        sb.append((String) b0.m.f.k(list, 0));
        sb.append(" : ");
        textView.setText(sb.toString());
        TextView textView3 = binding.contentText;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvContent");
        textView3.setText((CharSequence) b0.m.f.k(list, 1));
    }
}
