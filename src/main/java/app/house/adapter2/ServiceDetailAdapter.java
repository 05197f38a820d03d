/*
 * Shows a fixed list of service details as title/content rows, with each NameValue's name as the
 * title and its value as the content.
 */
package app.house.adapter2;

import android.view.View;
import android.widget.TextView;

import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;
import app.house.binding.TitleContentBinding;
import kotlin.jvm.internal.Intrinsics;
import cn.norranix.app.common.entity.NameValue;
import cn.norranix.app.house.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;

/**
 * Unlike the other binding adapters here, it requires the item list at construction and hands it
 * to the base class.
 */
public final class ServiceDetailAdapter extends BindingQuickAdapter<NameValue, TitleContentBinding> {
    @Override
    public TitleContentBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TitleContentBinding bind = TitleContentBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemHouseServiceDetailBinding.bind(view)");
        return bind;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, NameValue nameValue) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) baseViewHolder;
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        Intrinsics.checkNotNullParameter(nameValue, "item");
        TitleContentBinding binding = (TitleContentBinding) bindingViewHolder.binding;
        TextView tvTitle = binding.titleText;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "binding.tvTitle");
        tvTitle.setText(nameValue.getName());
        TextView tvContent = binding.contentText;
        Intrinsics.checkNotNullExpressionValue(tvContent, "binding.tvContent");
        // Both views are set from the item on every bind, so a recycled holder shows exactly the
        // new entry's name and value.
        tvContent.setText(nameValue.getVal());
    }

    public ServiceDetailAdapter(@NotNull List<NameValue> list) {
        super(R.layout.item_house_service_detail, list);
        // The null check runs after super(...) because Java requires the super call first, so a
        // null list has already reached the base constructor when this throws.
        Intrinsics.checkNotNullParameter(list, "data");
    }
}
