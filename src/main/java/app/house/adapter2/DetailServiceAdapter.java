package app.house.adapter2;

import android.view.View;
import android.widget.TextView;

import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;
import app.house.binding.ImageTextItemBinding;
import b0.r.b.Intrinsics;
import cn.norranix.app.common.entity.NameValue;
import cn.norranix.app.house.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import y.w.ViewBinding;

public final class DetailServiceAdapter extends BindingQuickAdapter {
    public DetailServiceAdapter() {
        super(R.layout.item_house_detail_service, null, 2);
    }

    @Override
    public ViewBinding createBinding(View view) {
        Intrinsics.e(view, "view");
        ImageTextItemBinding bind = ImageTextItemBinding.bind(view);
        Intrinsics.d(bind, "ItemHouseDetailServiceBinding.bind(view)");
        return bind;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) baseViewHolder;
        NameValue nameValue = (NameValue)obj;
        Intrinsics.e(bindingViewHolder, "holder");
        Intrinsics.e(nameValue, "item");
        // Only the name is bound. NameValue.val is not used by this adapter.
        TextView textView = ((ImageTextItemBinding) bindingViewHolder.binding).contentText;
        Intrinsics.d(textView, "binding.tvContent");
        textView.setText(nameValue.getName());
    }
}
