package app.mine.adapter;

import android.view.View;
import android.widget.TextView;

import b0.r.b.Intrinsics;

import cn.norranix.app.mine.R;
import cn.norranix.app.mine.entity.CouponList;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import app.mine.binding.MoneyItemBinding;
import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;
import y.w.ViewBinding;

import k.a.a.a.a.a.c;

/**
 * Coupon rows. The unit shown after the amount depends on getMianzhi_leixing().
 */
public final class CouponListAdapter extends BindingQuickAdapter<CouponList> implements c {

    public int selectedIndex;
    /**
     * Both unit strings are resolved once when the adapter is built, not on every bind.
     */
    public final String yuanUnit = KotlinExpansionKt.getStringRes(R.string.yuan);
    public final String discountUnit = KotlinExpansionKt.getStringRes(R.string.zhe);

    public CouponListAdapter() {
        super(R.layout.item_coupon_list, null);
    }

    @Override
    public ViewBinding createBinding(View view) {
        MoneyItemBinding binding = MoneyItemBinding.bind(view);
        Intrinsics.d(binding, "ItemCouponListBinding.bind(view)");
        return binding;
    }

    @Override
    public void e(BindingViewHolder bindingViewHolder, CouponList couponList) {
        BindingViewHolder holder = bindingViewHolder;
        CouponList item = couponList;
        Intrinsics.e(holder, "holder");
        Intrinsics.e(item, "item");
        MoneyItemBinding binding = (MoneyItemBinding) holder.binding;
        TextView tvTitle = binding.titleText;
        Intrinsics.d(tvTitle, "binding.tvTitle");
        tvTitle.setText(item.getTypename());
        TextView tvDate = binding.dateText;
        Intrinsics.d(tvDate, "binding.tvDate");
        tvDate.setText(item.getActivetime());
        TextView tvMoney = binding.moneyText;
        Intrinsics.d(tvMoney, "binding.tvMoney");
        tvMoney.setText(item.getPrice());
        TextView textView = binding.subTitleText;
        Intrinsics.d(textView, "binding.tvSubTitle");
        textView.setText(item.getContent());
        // A value of 0 shows the yuan unit and 1 the discount unit. Any other value leaves
        // whatever unit text the recycled view held before.
        if (item.getMianzhi_leixing() == 0) {
            TextView textView2 = binding.moneyDescText;
            Intrinsics.d(textView2, "binding.tvMoneyDesc");
            textView2.setText(this.yuanUnit);
        } else if (item.getMianzhi_leixing() == 1) {
            TextView textView3 = binding.moneyDescText;
            Intrinsics.d(textView3, "binding.tvMoneyDesc");
            textView3.setText(this.discountUnit);
        }
        View view = holder.itemView;
        Intrinsics.d(view, "holder.itemView");
        view.setSelected(this.selectedIndex == 0);
    }
}
