package app.house.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegateImpl;

import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;
import app.house.binding.HousePriceItemBinding;
import b0.r.b.Intrinsics;
import cn.norranix.app.house.R;
import cn.norranix.app.house.service.entity.HouseList;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import y.w.ViewBinding;

public final class HouseDetailPreviewAdapter extends BindingQuickAdapter {

    /**
     * Read once for each adapter instance.
     */
    public int accentColor = KotlinExpansionKt.getColor(R.color.colorAccent);

    public HouseDetailPreviewAdapter() {
        super(R.layout.item_house_detail_preview, null, 2);
    }

    @Override
    public ViewBinding createBinding(View view) {
        Intrinsics.e(view, "view");
        HousePriceItemBinding bind = HousePriceItemBinding.bind(view);
        Intrinsics.d(bind, "ItemHouseDetailPreviewBinding.bind(view)");
        return bind;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) baseViewHolder;
        HouseList houseList = (HouseList)obj;
        Intrinsics.e(bindingViewHolder, "holder");
        Intrinsics.e(houseList, "item");
        HousePriceItemBinding binding = (HousePriceItemBinding) bindingViewHolder.binding;
        ImageView imageView = binding.imageView;
        Intrinsics.d(imageView, "binding.ivImg");
        AppCompatDelegateImpl.i.r0(imageView, houseList.getDaibiaotu());
        TextView textView = binding.titleText;
        Intrinsics.d(textView, "binding.tvTitle");
        textView.setText(houseList.getBiaoti());
        TextView textView2 = binding.priceText;
        Intrinsics.d(textView2, "binding.tvPrice");
        textView2.setText(houseList.getZujin());
        int i = R.id.iv_tejia;
        Integer tejia_lx = houseList.getTejia_lx();
        // iv_tejia is gone unless tejia_lx is exactly 0. In HouseListAdapter, by contrast, 0 hides
        // the discount image.
        bindingViewHolder.setGone(i, tejia_lx == null || tejia_lx != 0);
        // Set on every bind, so recycled rows always end up in accentColor.
        binding.priceStartText.setTextColor(accentColor);
        binding.priceText.setTextColor(accentColor);
        binding.priceEndText.setTextColor(accentColor);
    }
}
