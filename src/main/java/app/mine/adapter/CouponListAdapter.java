/*
 * Binds coupon rows: the title, activation time, price and content text from each CouponList, plus
 * a unit label chosen from the face-value type. Both unit strings are read from resources once,
 * when the adapter is constructed, and reused for every row. The base holder is cast to
 * BindingViewHolder to reach the typed binding made by createBinding.
 */
package app.mine.adapter;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.mine.R;
import cn.norranix.app.mine.entity.CouponList;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import app.mine.binding.MoneyItemBinding;
import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class CouponListAdapter extends BindingQuickAdapter<CouponList, MoneyItemBinding> implements LoadMoreModule {

    /**
     * Read on every bind. While it is zero, each bound row's item view is marked selected; any
     * other value marks it unselected.
     */
    public int selectedIndex;
    /**
     * Unit text shown when the face-value type is 0.
     */
    public final String yuanUnit = KotlinExpansionKt.getStringRes(R.string.yuan);
    /**
     * Unit text shown when the face-value type is 1.
     */
    public final String discountUnit = KotlinExpansionKt.getStringRes(R.string.zhe);

    public CouponListAdapter() {
        super(R.layout.item_coupon_list, null);
    }

    @Override
    public MoneyItemBinding createBinding(View view) {
        MoneyItemBinding binding = MoneyItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemCouponListBinding.bind(view)");
        return binding;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CouponList couponList) {
        // The cast needs the base adapter to hand this method BindingViewHolder instances; a plain
        // BaseViewHolder would throw ClassCastException.
        BindingViewHolder<MoneyItemBinding> holder = (BindingViewHolder<MoneyItemBinding>) baseViewHolder;
        CouponList item = couponList;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        MoneyItemBinding binding = holder.binding;
        TextView tvTitle = binding.titleText;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "binding.tvTitle");
        tvTitle.setText(item.getTypename());
        TextView tvDate = binding.dateText;
        Intrinsics.checkNotNullExpressionValue(tvDate, "binding.tvDate");
        tvDate.setText(item.getActivetime());
        TextView tvMoney = binding.moneyText;
        Intrinsics.checkNotNullExpressionValue(tvMoney, "binding.tvMoney");
        tvMoney.setText(item.getPrice());
        TextView tvSubTitle = binding.subTitleText;
        Intrinsics.checkNotNullExpressionValue(tvSubTitle, "binding.tvSubTitle");
        tvSubTitle.setText(item.getContent());
        // Values other than 0 and 1 set no unit text, so the view keeps whatever text it already
        // held.
        if (item.getMianzhi_leixing() == 0) {
            TextView tvMoneyDesc = binding.moneyDescText;
            Intrinsics.checkNotNullExpressionValue(tvMoneyDesc, "binding.tvMoneyDesc");
            tvMoneyDesc.setText(this.yuanUnit);
        } else if (item.getMianzhi_leixing() == 1) {
            TextView tvMoneyDesc = binding.moneyDescText;
            Intrinsics.checkNotNullExpressionValue(tvMoneyDesc, "binding.tvMoneyDesc");
            tvMoneyDesc.setText(this.discountUnit);
        }
        View view = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        view.setSelected(this.selectedIndex == 0);
    }
}
