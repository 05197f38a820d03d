/*
 * Binds each pay-option row from a HousePayDetail: the option name, its rent, and lines for the
 * deposit and the service fee. The unit strings are resolved once when the adapter is built and
 * reused on every bind. createBinding supplies the view binding that convert then reads through
 * the BindingViewHolder.
 */
package app.house.adapter2;

import android.view.View;
import android.widget.TextView;

import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;
import app.house.binding.ItemHousePayTypeBinding;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.house.R;
import cn.norranix.app.house.entity.HousePayDetail;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;

public final class HousePayTypeAdapter extends BindingQuickAdapter<HousePayDetail, ItemHousePayTypeBinding> {
    /**
     * Resolved from resources once at construction, so each bind reuses this value instead of
     * looking it up again.
     */
    public final String yuanUnit = KotlinExpansionKt.getStringRes(R.string.yuan);
    public final String depositUnit = "";

    public HousePayTypeAdapter(@NotNull List<HousePayDetail> data) {
        super(R.layout.item_house_pay_type, data);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public ItemHousePayTypeBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ItemHousePayTypeBinding bind = ItemHousePayTypeBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemHousePayTypeBinding.bind(view)");
        return bind;
    }

    @Override
    public void convert(BaseViewHolder holder, HousePayDetail housePayDetail) {
        // The cast assumes every holder passed in is a BindingViewHolder carrying the binding made
        // by createBinding.
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(housePayDetail, "item");
        ItemHousePayTypeBinding binding = (ItemHousePayTypeBinding) viewHolder.binding;
        TextView tvTitle = binding.tvTitle;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "binding.tvTitle");
        tvTitle.setText(housePayDetail.getName());
        TextView tvPrice = binding.tvPrice;
        // Rent reads as "¥", then the amount, then the yuan unit; e.g. a rent of 1500 gives
        // "¥1500" followed by yuanUnit.
        tvPrice.setText("¥" + housePayDetail.getZujin() + yuanUnit);
        TextView tvYajinContent = binding.tvYajinContent;
        Intrinsics.checkNotNullExpressionValue(tvYajinContent, "binding.tvYajinContent");
        // The deposit and service lines both start with " : ¥"; the deposit line ends with
        // depositUnit and the service line with yuanUnit.
        StringBuilder depositText = new StringBuilder(" : ¥");
        depositText.append(housePayDetail.getYajin());
        depositText.append(depositUnit);
        tvYajinContent.setText(depositText.toString());
        TextView tvGuanliContent = binding.tvGuanliContent;
        Intrinsics.checkNotNullExpressionValue(tvGuanliContent, "binding.tvGuanliContent");
        StringBuilder serviceText = new StringBuilder(" : ¥");
        serviceText.append(housePayDetail.getFuwu());
        serviceText.append(yuanUnit);
        tvGuanliContent.setText(serviceText.toString());
    }
}
