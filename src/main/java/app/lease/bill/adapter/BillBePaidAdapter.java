/*
 * Binds each bill in the to-be-paid list to a row showing its type name, an optional discount line
 * and the amount due. createBinding wraps the row view in a CouponItemBinding, and convert reads
 * that same binding back from the holder's binding field, so the two must agree on the type.
 */
package app.lease.bill.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;
import app.lease.databinding.CouponItemBinding;

import cn.norranix.app.lease.R;
import cn.norranix.app.lease.entity.BillListInfo;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * 待交账单列表
 */
public final class BillBePaidAdapter extends BindingQuickAdapter {

    public BillBePaidAdapter() {
        super(R.layout.item_bill_be_paid, null);
    }

    /**
     * Called with the inflated row; the returned CouponItemBinding is what convert later casts the
     * holder's binding to, so changing the type here means changing that cast too.
     */
    @Override
    public ViewBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        CouponItemBinding bind = CouponItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "CouponItemBinding.bind(view)");
        return bind;
    }

    /**
     * Casts the raw holder and item, so a holder that is not a BindingViewHolder or an item that
     * is not a BillListInfo fails with ClassCastException before the null checks run.
     */
    @Override
    public void convert(BaseViewHolder helper, Object item) {
        CharSequence couponText;
        BindingViewHolder bindingViewHolder = (BindingViewHolder) helper;
        BillListInfo billListInfo = (BillListInfo) item;
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        Intrinsics.checkNotNullParameter(billListInfo, "item");
        CouponItemBinding itemBillBePaidBinding = (CouponItemBinding) bindingViewHolder.binding;
        TextView tvTitle = itemBillBePaidBinding.tvTitle;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "binding.tvTitle");
        tvTitle.setText(billListInfo.getTypeName());
        TextView tvCoupon = itemBillBePaidBinding.tvCoupon;
        Intrinsics.checkNotNullExpressionValue(tvCoupon, "binding.tvCoupon");
        String youhui_money = billListInfo.getYouhui_money();

        // Empty or null text and any value that parses to zero leave the discount line blank. For
        // example "0.00" becomes 0.0 and is blank, while "5" shows "- ¥ 5". The original string is
        // shown, not the parsed float, so "5.50" keeps its trailing zero.
        if (TextUtils.isEmpty(youhui_money)) {
            couponText = "";
        } else {
            // an unparsable amount counts as zero
            Float youhuiFloat = kotlin.text.StringsKt.toFloatOrNull(youhui_money);
            if ((youhuiFloat != null ? youhuiFloat.floatValue() : 0.0F) == 0.0F) {
                couponText = "";
            } else {
                StringBuilder builder = new StringBuilder("- ¥ ");
                builder.append(billListInfo.getYouhui_money());
                couponText = builder.toString();
            }
        }
        tvCoupon.setText(couponText);
        TextView tvPrice = itemBillBePaidBinding.tvPrice;
        Intrinsics.checkNotNullExpressionValue(tvPrice, "binding.tvPrice");
        // Price is the bill's money value after a "¥ " prefix, with no formatting or rounding
        // applied.
        tvPrice.setText(new StringBuilder("¥ ").append(billListInfo.getMoney()).toString());
    }
}
