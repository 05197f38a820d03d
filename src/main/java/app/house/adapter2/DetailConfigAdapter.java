/*
 * Shows configuration entries as icon-and-text cells: each NameValue's name fills the text, and
 * its value is passed to loadWellBanner as the icon source.
 */
package app.house.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.norranix.coresdk.baseui.util.ImageLoadKt;

import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;
import app.house.binding.IconTextItemBinding;
import kotlin.jvm.internal.Intrinsics;
import cn.norranix.app.common.entity.NameValue;
import cn.norranix.app.house.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import androidx.viewbinding.ViewBinding;

/**
 * Declared with raw types, so items arrive as Object and are cast; any item that is not a
 * NameValue throws ClassCastException at the cast in convert.
 */
public final class DetailConfigAdapter extends BindingQuickAdapter {

    public DetailConfigAdapter() {
        // Starts with no item list; items are supplied later through the base adapter.
        super(R.layout.item_house_detail_config, null, 2);
    }

    @Override
    public ViewBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        IconTextItemBinding bind = IconTextItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemHouseDetailConfigBinding.bind(view)");
        return bind;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) baseViewHolder;
        // Casting null succeeds, so a null item gets past this cast and fails at
        // checkNotNullParameter instead.
        NameValue nameValue = (NameValue)item;
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        Intrinsics.checkNotNullParameter(nameValue, "item");
        IconTextItemBinding binding = (IconTextItemBinding) bindingViewHolder.binding;
        TextView tvContent = binding.contentText;
        Intrinsics.checkNotNullExpressionValue(tvContent, "binding.tvContent");
        tvContent.setText(nameValue.getName());
        ImageView ivIcon = binding.iconImage;
        Intrinsics.checkNotNullExpressionValue(ivIcon, "binding.ivIcon");
        ImageLoadKt.loadWellBanner(ivIcon, nameValue.getVal());
    }
}
