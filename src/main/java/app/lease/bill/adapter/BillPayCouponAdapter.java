/*
 * Lists cash coupons on the payment screen, one row per coupon type, and shows how much each
 * selected coupon actually deducts. Coupon lookup, the bill total, the couponsByType map and the
 * text for rows with no coupon all come from the BillPayAdapter passed to the constructor. The
 * user's balance comes from the global view model. A selected coupon's deduction is capped by the
 * payable amount left after a negative balance and the coupons of the rows above it, and the
 * coupon's used flag is written from that result.
 */
package app.lease.bill.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.norranix.app.common.viewmodel.GlobalKt;

import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;
import app.lease.databinding.CouponItemBinding;

import cn.norranix.app.common.entity.User;
import cn.norranix.app.common.viewmodel.GlobalViewModel;
import cn.norranix.app.lease.R;
import cn.norranix.app.lease.entity.BillCashCoupon;
import cn.norranix.app.lease.entity.BillCoupon;
import cn.norranix.app.lease.entity.BillListInfo;
import cn.norranix.app.lease.entity.PriceInfo;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;

/**
 * 代金券
 */
public final class BillPayCouponAdapter extends BindingQuickAdapter<BillCashCoupon, CouponItemBinding> {

    /**
     * Obtained through GlobalKt.globalViewModels() and read only when a row has a selected coupon,
     * to get the user's balance.
     */
    public final Lazy globalViewModel;
    /**
     * Shared with the bill rows; these coupon rows are positioned after that adapter's data, which
     * is why its data size is added to the layout position when looking up a coupon.
     */
    public final BillPayAdapter billPayInfoAdapter;

    public BillPayCouponAdapter(@NotNull BillPayAdapter billPayInfoAdapter) {
        super(R.layout.item_bill_pay_info, null);
        Intrinsics.checkNotNullParameter(billPayInfoAdapter, "billPayInfoAdapter");
        this.billPayInfoAdapter = billPayInfoAdapter;
        this.globalViewModel = GlobalKt.globalViewModels();
    }

    @Override
    public CouponItemBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        CouponItemBinding bind = CouponItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "CouponItemBinding.bind(view)");
        return bind;
    }

    @Override
    public void convert(BaseViewHolder helper, BillCashCoupon billCashCoupon) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) helper;
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        Intrinsics.checkNotNullParameter(billCashCoupon, "item");
        CouponItemBinding itemBillPayInfoBinding = (CouponItemBinding) bindingViewHolder.binding;
        TextView tvTitle = itemBillPayInfoBinding.tvTitle;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "binding.tvTitle");
        tvTitle.setText(billCashCoupon.getName());
        TextView tvPrice = itemBillPayInfoBinding.tvPrice;
        Intrinsics.checkNotNullExpressionValue(tvPrice, "binding.tvPrice");
        // INVISIBLE rather than GONE, so the price keeps its layout space while hidden.
        tvPrice.setVisibility(View.INVISIBLE);
        // A new listener is attached on every bind so that it holds this row's current holder.
        itemBillPayInfoBinding.tvCoupon.setOnClickListener(new AdapterItemClickListener(this, bindingViewHolder));
        // The lookup passes a BillListInfo that carries only this coupon's type id, plus a
        // position that continues after the bill rows. For example, with 3 bill rows the second
        // coupon row (layout position 1) is looked up at 4.
        Object findCoupon = this.billPayInfoAdapter.findCoupon(new BillListInfo(0, "", billCashCoupon.getTypeId(), "", "", "", null, null), this.billPayInfoAdapter.getData().size() + bindingViewHolder.getLayoutPosition());
        // No coupon chosen for this type: showCouponStatus fills tvCoupon using the type id as a
        // string. A result that is neither null nor a BillCoupon leaves tvCoupon untouched.
        if (findCoupon == null) {
            BillPayAdapter billPayAdapter = this.billPayInfoAdapter;
            TextView tvCoupon = itemBillPayInfoBinding.tvCoupon;
            Intrinsics.checkNotNullExpressionValue(tvCoupon, "binding.tvCoupon");
            billPayAdapter.showCouponStatus(tvCoupon, String.valueOf(billCashCoupon.getTypeId()));
        } else if (findCoupon instanceof BillCoupon) {
            // Only the third component, the amount coupons can cover, is used; the first two are
            // read and discarded.
            PriceInfo calculateTotal = this.billPayInfoAdapter.calculateTotal();
            calculateTotal.component1();
            calculateTotal.component2();
            BigDecimal coverable = calculateTotal.component3();
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            BillCoupon billCoupon = (BillCoupon) findCoupon;
            // The face value is parsed as a decimal string, so a non-numeric face value throws
            // NumberFormatException here.
            BigDecimal deduction = new BigDecimal(billCoupon.getMianzhi_jine());
            User user = ((GlobalViewModel) this.globalViewModel.getValue()).getUserLiveData().getValue();
            // The user must already be loaded; a null user value throws at this check.
            Intrinsics.checkNotNull(user);
            Intrinsics.checkNotNullExpressionValue(user, "globalViewModel.user.value!!");
            BigDecimal balance = new BigDecimal(user.getYue());
            // A negative balance is owed on top of the bill and lowers the coverable amount; for
            // example, 100 coverable with a balance of -20 leaves 80.
            if (balance.compareTo(BigDecimal.ZERO) < 0) {
                BigDecimal add = coverable.add(balance);
                Intrinsics.checkNotNullExpressionValue(add, "this.add(other)");
                coverable = add;
            }
            // subtract the coupons already applied by the items above this one
            if (bindingViewHolder.getAdapterPosition() != 0) {
                int adapterPosition = bindingViewHolder.getAdapterPosition();
                // For each row above this one, the full face value of the coupon chosen for that
                // row's type is subtracted, using couponsByType keyed by type id; a missing entry
                // or face value counts as zero.
                for (int i = 0; i < adapterPosition; i++) {
                    Pair<Integer, BillCoupon> pair = this.billPayInfoAdapter.couponsByType.get(((BillCashCoupon) getData().get(i)).getTypeId());
                    BigDecimal earlierFaceValue = null;
                    BillCoupon second;
                    String mianzhiJine;
                    if (!(pair == null || (second = pair.getSecond()) == null || (mianzhiJine = second.getMianzhi_jine()) == null)) {
                        earlierFaceValue = new BigDecimal(mianzhiJine);
                    }
                    if (earlierFaceValue == null) {
                        earlierFaceValue = BigDecimal.ZERO;
                    }
                    Intrinsics.checkNotNullExpressionValue(earlierFaceValue, "billPayInfoAdapter.coupo…imal() ?: BigDecimal.ZERO");
                    BigDecimal subtract = coverable.subtract(earlierFaceValue);
                    Intrinsics.checkNotNullExpressionValue(subtract, "this.subtract(other)");
                    coverable = subtract;
                }
            }
            // Clamping at zero keeps the deduction from going negative once earlier coupons exceed
            // the amount.
            if (coverable.compareTo(BigDecimal.ZERO) < 0) {
                coverable = BigDecimal.ZERO;
                Intrinsics.checkNotNullExpressionValue(coverable, "BigDecimal.ZERO");
            }
            // Worked case: coverable 80, an earlier coupon of 50 leaves 30, and a face value of 50
            // is capped to 30, shown as "- ¥ 30.00". If earlier coupons total 100, coverable
            // clamps to 0 and the row shows "- ¥ 0.00".
            if (deduction.compareTo(coverable) > 0) {
                deduction = coverable;
            }
            // The used flag is written on the BillCoupon object that findCoupon returned, so it
            // follows every rebind of this row; it is true only for a positive deduction.
            billCoupon.setUsed(deduction.compareTo(BigDecimal.ZERO) > 0);
            TextView tvCoupon = itemBillPayInfoBinding.tvCoupon;
            Intrinsics.checkNotNullExpressionValue(tvCoupon, "binding.tvCoupon");
            tvCoupon.setText(new StringBuilder("- ¥ ").append(decimalFormat.format(deduction)).toString());
            itemBillPayInfoBinding.tvCoupon.setTextColor(Color.parseColor("#FA5256"));
        }
    }
}
