/*
 * Fills each room row from a HouseRoomStatus: room number, area, and then either a vacant or an
 * occupied layout chosen by getStatus(). Vacant rooms show monthly rent and a status label that
 * reads as the current room when getBianhao() equals currentRoomNumber, or as a view-room action
 * otherwise. Occupied rooms show the tenant's gender and a dash for the price. Texts and colours
 * are resolved once into fields at construction, and currentRoomNumber has to be set before rows
 * are bound for the current-room label to appear.
 */
package app.house.adapter2;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;
import app.house.binding.ItemHouseRoomInfoBinding;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.house.R;
import cn.norranix.app.house.entity.HouseRoomStatus;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;

public final class HouseRoomAdapter extends BindingQuickAdapter {
    /**
     * Compared with each room's getBianhao() during binding; rows bound before it changes keep
     * their old label until they are bound again.
     */
    @NotNull
    public String currentRoomNumber = "";

    public String occupiedText = KotlinExpansionKt.getStringRes(R.string.been_in);

    public String viewRoomText = KotlinExpansionKt.getStringRes(R.string.see_room);

    public String currentRoomText = KotlinExpansionKt.getStringRes(R.string.curr_room);

    public String monthlyUnit = KotlinExpansionKt.getStringRes(R.string.yuan_month);

    public String secrecyText = KotlinExpansionKt.getStringRes(R.string.secrecy);

    public int lightGrayColor = KotlinExpansionKt.getColor(R.color.text_light_gray);

    public int accentColor = KotlinExpansionKt.getColor(R.color.colorAccent);

    public HouseRoomAdapter() {
        super(R.layout.item_house_room_info, null, 2);
    }

    @Override
    public ViewBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ItemHouseRoomInfoBinding bind = ItemHouseRoomInfoBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemHouseRoomInfoBinding.bind(view)");
        return bind;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        // The adapter is raw-typed, so the item arrives as Object and must be a HouseRoomStatus or
        // this cast throws a ClassCastException.
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        HouseRoomStatus houseRoomStatus = (HouseRoomStatus) item;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(houseRoomStatus, "item");
        ItemHouseRoomInfoBinding binding = (ItemHouseRoomInfoBinding) viewHolder.binding;
        TextView tvRoomName = binding.tvRoomName;
        Intrinsics.checkNotNullExpressionValue(tvRoomName, "binding.tvRoomName");
        tvRoomName.setText(houseRoomStatus.getFangjianhao());

        TextView tvAreaSize = binding.tvAreaSize;
        StringBuilder areaBuilder = new StringBuilder();
        areaBuilder.append(houseRoomStatus.getMianji());
        areaBuilder.append((char) 13217);
        tvAreaSize.setText(areaBuilder.toString());

        TextView tvStatus = binding.tvStatus;
        Intrinsics.checkNotNullExpressionValue(tvStatus, "binding.tvStatus");
        // Clears any background left from an earlier bind of this recycled view, since only the
        // view-room case sets one again.
        tvStatus.setBackground(null);
        // A null status or any value other than 1 is treated as vacant; only 1 takes the occupied
        // branch.
        if (houseRoomStatus.getStatus() == null || houseRoomStatus.getStatus() != 1) {
            TextView tvSex = binding.tvSex;
            Intrinsics.checkNotNullExpressionValue(tvSex, "binding.tvSex");
            tvSex.setText("-");
            TextView tvPrice = binding.tvPrice;
            StringBuilder priceBuilder = new StringBuilder();
            priceBuilder.append(houseRoomStatus.getZujin());
            priceBuilder.append(monthlyUnit);
            tvPrice.setText(priceBuilder.toString());
            tvStatus.setTextColor(accentColor);
            // The current room gets accent text with no outline, while any other vacant room also
            // gets the outlined view-room background.
            if (Intrinsics.areEqual(houseRoomStatus.getBianhao(), currentRoomNumber)) {
                tvStatus.setText(currentRoomText);
            } else {
                tvStatus.setText(viewRoomText);
                tvStatus.setBackgroundResource(R.drawable.selector_roundcorner_30dp_stroke_color_accent);
            }
        } else {
            TextView tvSex = binding.tvSex;
            Intrinsics.checkNotNullExpressionValue(tvSex, "binding.tvSex");
            // Falls back to secrecyText when there is no tenant or the tenant's gender is null or
            // empty.
            tvSex.setText(
                    TextUtils.isEmpty(houseRoomStatus.getZuke() != null ? houseRoomStatus.getZuke().getGender() : null) ?
                            secrecyText : houseRoomStatus.getZuke() != null ? houseRoomStatus.getZuke().getGender() : null);
            TextView tvPrice = binding.tvPrice;
            Intrinsics.checkNotNullExpressionValue(tvPrice, "binding.tvPrice");
            tvPrice.setText("-");
            tvStatus.setTextColor(lightGrayColor);
            tvStatus.setText(occupiedText);
        }
        // A new listener holding this adapter and the current holder is attached on each bind,
        // replacing the one set by the previous bind of this view.
        tvStatus.setOnClickListener(new QuickPanelClickListener(this, viewHolder));
    }
}
