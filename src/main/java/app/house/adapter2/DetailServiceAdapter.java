/*
 * Lists service entries by name only: each NameValue's name is written to the text view of an
 * image-and-text cell, while its value and the image view are left as the layout sets them.
 */
package app.house.adapter2;

import android.view.View;
import android.widget.TextView;

import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;
import app.house.binding.ImageTextItemBinding;
import kotlin.jvm.internal.Intrinsics;
import cn.norranix.app.common.entity.NameValue;
import cn.norranix.app.house.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import androidx.viewbinding.ViewBinding;

/**
 * Uses raw types like DetailConfigAdapter, so any item that is not a NameValue throws
 * ClassCastException at the cast in convert.
 */
public final class DetailServiceAdapter extends BindingQuickAdapter {
    public DetailServiceAdapter() {
        super(R.layout.item_house_detail_service, null, 2);
    }

    @Override
    public ViewBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // bind() looks up the cell's child views in the inflated item layout, and the holder keeps
        // the result as binding.
        ImageTextItemBinding bind = ImageTextItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemHouseDetailServiceBinding.bind(view)");
        return bind;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) baseViewHolder;
        NameValue nameValue = (NameValue)item;
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        Intrinsics.checkNotNullParameter(nameValue, "item");
        TextView tvContent = ((ImageTextItemBinding) bindingViewHolder.binding).contentText;
        Intrinsics.checkNotNullExpressionValue(tvContent, "binding.tvContent");
        tvContent.setText(nameValue.getName());
    }
}
