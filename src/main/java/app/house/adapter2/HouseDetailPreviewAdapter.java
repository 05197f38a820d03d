/*
 * Binds house preview cards. Each HouseList fills the image from getDaibiaotu, the title and the
 * rent. tejia_lx toggles the discount badge, and the three price text views are painted in the
 * accent color.
 */
package app.house.adapter2;

import cn.norranix.coresdk.baseui.util.ImageLoadKt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;
import app.house.binding.HousePriceItemBinding;
import kotlin.jvm.internal.Intrinsics;
import cn.norranix.app.house.R;
import cn.norranix.app.house.service.entity.HouseList;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import androidx.viewbinding.ViewBinding;

public final class HouseDetailPreviewAdapter extends BindingQuickAdapter {

    /**
     * Resolved once when the adapter is built. convert reads it on every bind, so a later change
     * applies to rows bound after that.
     */
    public int accentColor = KotlinExpansionKt.getColor(R.color.colorAccent);

    public HouseDetailPreviewAdapter() {
        super(R.layout.item_house_detail_preview, null, 2);
    }

    @Override
    public ViewBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        HousePriceItemBinding bind = HousePriceItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemHouseDetailPreviewBinding.bind(view)");
        return bind;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) baseViewHolder;
        // Items arrive as Object through the raw base type; anything other than HouseList throws
        // ClassCastException here.
        HouseList houseList = (HouseList)item;
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        Intrinsics.checkNotNullParameter(houseList, "item");
        HousePriceItemBinding binding = (HousePriceItemBinding) bindingViewHolder.binding;
        ImageView imageView = binding.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivImg");
        ImageLoadKt.loadImage(imageView, houseList.getDaibiaotu());
        TextView tvTitle = binding.titleText;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "binding.tvTitle");
        tvTitle.setText(houseList.getBiaoti());
        TextView tvPrice = binding.priceText;
        Intrinsics.checkNotNullExpressionValue(tvPrice, "binding.tvPrice");
        tvPrice.setText(houseList.getZujin());
        // The badge is found by id through the holder rather than the binding. setGone(true) hides
        // it and setGone(false) shows it again, which a recycled holder needs.
        int i = R.id.iv_tejia;
        Integer tejia_lx = houseList.getTejia_lx();
        // As in HouseListAdapter, only a tejia_lx of exactly 0 hides the discount image.
        bindingViewHolder.setGone(i, tejia_lx != null && tejia_lx == 0);
        // Colors are set on every bind, so all three parts of the price show accentColor whatever
        // the layout declares.
        binding.priceStartText.setTextColor(accentColor);
        binding.priceText.setTextColor(accentColor);
        binding.priceEndText.setTextColor(accentColor);
    }
}
