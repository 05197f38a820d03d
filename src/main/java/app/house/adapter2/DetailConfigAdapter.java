package app.house.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegateImpl;

import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;
import app.house.binding.IconTextItemBinding;
import b0.r.b.Intrinsics;
import cn.norranix.app.common.entity.NameValue;
import cn.norranix.app.house.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import y.w.ViewBinding;

public final class DetailConfigAdapter extends BindingQuickAdapter {

    public DetailConfigAdapter() {
        super(R.layout.item_house_detail_config, null, 2);
    }

    @Override
    public ViewBinding createBinding(View view) {
        Intrinsics.e(view, "view");
        IconTextItemBinding bind = IconTextItemBinding.bind(view);
        Intrinsics.d(bind, "ItemHouseDetailConfigBinding.bind(view)");
        return bind;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) baseViewHolder;
        NameValue nameValue = (NameValue)obj;
        Intrinsics.e(bindingViewHolder, "holder");
        Intrinsics.e(nameValue, "item");
        IconTextItemBinding binding = (IconTextItemBinding) bindingViewHolder.binding;
        TextView textView = binding.contentText;
        Intrinsics.d(textView, "binding.tvContent");
        // The name is the only text shown. val goes to the icon view instead.
        textView.setText(nameValue.getName());
        ImageView imageView = binding.iconImage;
        Intrinsics.d(imageView, "binding.ivIcon");
        AppCompatDelegateImpl.i.o0(imageView, nameValue.getVal());
    }
}
