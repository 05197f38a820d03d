/*
 * Binds rows of a paged house list. The title, the rent prefixed with "¥", distance info, picture
 * and discount badge come straight from each HouseList. A one-line description is built from house
 * type, area, floor and orientation. The type and unit labels are read from string resources once
 * in the constructor and reused on every bind. Implementing LoadMoreModule lets the base adapter
 * attach its load-more support.
 */
package app.house.adapter2;

import com.chad.library.adapter.base.module.LoadMoreModule;

import cn.norranix.coresdk.baseui.util.ImageLoadKt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;
import app.house.binding.HouseItemBinding;
import kotlin.jvm.internal.Intrinsics;
import cn.norranix.app.house.R;
import cn.norranix.app.house.service.entity.HouseList;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import androidx.viewbinding.ViewBinding;

public final class HouseListAdapter extends BindingQuickAdapter<HouseList, HouseItemBinding> implements LoadMoreModule {
    /**
     * Appended after the floor/total pair, as in "3/6" followed by this label.
     */
    public final String floorLabel;
    public final String orientationLabel;
    public final String flatLabel;
    public final String entiretyLabel;
    public final String bedRoomLabel;
    public final String unknownLabel;

    /**
     * Labels are fixed at construction, so a resource change reaches this adapter only through a
     * new instance.
     */
    public HouseListAdapter() {
        super(R.layout.item_featrue_house_list, null);
        floorLabel = KotlinExpansionKt.getStringRes(R.string.ceng);
        orientationLabel = KotlinExpansionKt.getStringRes(R.string.oriented);
        flatLabel = KotlinExpansionKt.getStringRes(R.string.flat);
        entiretyLabel = KotlinExpansionKt.getStringRes(R.string.entirety);
        bedRoomLabel = KotlinExpansionKt.getStringRes(R.string.bed_room);
        unknownLabel = KotlinExpansionKt.getStringRes(R.string.unknow);
    }

    @Override // app.adapter.choice.BindingQuickAdapter
    public HouseItemBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        HouseItemBinding bind = HouseItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemFeatrueHouseListBinding.bind(view)");
        return bind;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, HouseList houseList) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) baseViewHolder;
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        Intrinsics.checkNotNullParameter(houseList, "item");
        HouseItemBinding binding = (HouseItemBinding) bindingViewHolder.binding;
        TextView tvTitle = binding.titleText;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "binding.tvTitle");
        tvTitle.setText(houseList.getBiaoti());
        TextView tvPrice = binding.priceText;
        Intrinsics.checkNotNullExpressionValue(tvPrice, "binding.tvPrice");
        tvPrice.setText("¥" + houseList.getZujin());
        TextView tvAddress = binding.addressText;
        Intrinsics.checkNotNullExpressionValue(tvAddress, "binding.tvAddress");
        tvAddress.setText(houseList.getJuliInfo());
        StringBuilder sb = new StringBuilder();
        int house_type = houseList.getHouse_type();
        // Type 0 maps to flatLabel, 1 to entiretyLabel and 4 to bedRoomLabel; every other value,
        // including 2 and 3, maps to unknownLabel.
        sb.append(house_type != 0 ? house_type != 1 ? house_type != 4 ? unknownLabel : bedRoomLabel : entiretyLabel : flatLabel);
        sb.append("\t|\t");
        // An empty area drops both the area and its separator, so the floor follows the type
        // directly.
        if (houseList.getMianji().length() > 0) {
            sb.append(houseList.getMianji());
            sb.append("㎡\t|\t");
        }
        // Floor and total floors are written with no emptiness check.
        sb.append(houseList.getLouceng());
        sb.append("/");
        sb.append(houseList.getLougao());
        sb.append(floorLabel);
        // For example, type 1, area "80", floor "3", total "6" and orientation "S" give
        // entiretyLabel, tab-bar-tab, "80㎡", tab-bar-tab, "3/6" plus floorLabel, tab-bar-tab, then
        // orientationLabel followed by "S".
        if ((houseList.getChaoxiang().length() > 0)) {
            sb.append("\t|\t");
            sb.append(orientationLabel);
            sb.append(houseList.getChaoxiang());
        }
        TextView tvDesc = binding.descText;
        Intrinsics.checkNotNullExpressionValue(tvDesc, "binding.tvDesc");
        tvDesc.setText(sb);
        ImageView ivImg = binding.imageView;
        Intrinsics.checkNotNullExpressionValue(ivImg, "binding.ivImg");
        ImageLoadKt.loadImage(ivImg, houseList.getDaibiaotu());
        View ivTejia = binding.discountImage;
        Intrinsics.checkNotNullExpressionValue(ivTejia, "binding.ivTejia");
        Integer tejia_lx = houseList.getTejia_lx();
        // Only a tejia_lx of exactly 0 hides the image. Null or any other value shows it.
        ivTejia.setVisibility((tejia_lx != null && tejia_lx == 0) ? View.GONE : View.VISIBLE);
    }
}
