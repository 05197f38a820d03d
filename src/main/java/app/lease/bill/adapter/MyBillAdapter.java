/*
 * Renders one monthly bill summary row: an indicator color and amount chosen by pay status, plus
 * the month as title and the date as subtitle. For unpaid status 0 the shown amount is the bill
 * money, reduced by the user's balance when that balance is negative. Statuses 1 and 2 show the
 * paid amount with different indicator colors.
 */
package app.lease.bill.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;
import app.lease.databinding.PriceTitleBinding;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.lease.R;
import cn.norranix.app.lease.entity.BillList;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.math.BigDecimal;

public final class MyBillAdapter extends BindingQuickAdapter<BillList, PriceTitleBinding> {

    /**
     * Uses the item_my_bill layout and starts with no data.
     */
    public MyBillAdapter() {
        super(R.layout.item_my_bill, null);
    }

    @Override
    public PriceTitleBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        PriceTitleBinding bind = PriceTitleBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemMyBillBinding.bind(view)");
        return bind;
    }

    @Override
    public void convert(BaseViewHolder helper, BillList billList) {
        Object amount;
        BindingViewHolder bindingViewHolder = (BindingViewHolder) helper;
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        Intrinsics.checkNotNullParameter(billList, "item");
        PriceTitleBinding priceTitleBinding = (PriceTitleBinding) bindingViewHolder.binding;
        // Status 0 takes the balance-adjusted branch below, 1 uses the accent color and 2 uses the
        // line color, both showing pay_money. Any other status leaves the indicator and price as a
        // recycled row had them.
        int pay_status = billList.getPay_status();
        if (pay_status != 0) {
            if (pay_status == 1) {
                priceTitleBinding.indicator.setBackgroundResource(R.color.colorAccent);
                TextView tvPrice = priceTitleBinding.tvPrice;
                Intrinsics.checkNotNullExpressionValue(tvPrice, "binding.tvPrice");
                tvPrice.setText("¥" + billList.getPay_money());
            } else if (pay_status == 2) {
                priceTitleBinding.indicator.setBackgroundResource(R.color.line);
                TextView tvPrice = priceTitleBinding.tvPrice;
                Intrinsics.checkNotNullExpressionValue(tvPrice, "binding.tvPrice");
                tvPrice.setText("¥" + billList.getPay_money());
            }
        } else {
            priceTitleBinding.indicator.setBackgroundResource(R.color.colorAccent);
            // The balance string is read as a float, with 0.0f as the default passed to the
            // helper.
            float balance = KotlinExpansionKt.toFloatOrDefault(billList.getYue(), 0.0f);
            TextView tvPrice = priceTitleBinding.tvPrice;
            Intrinsics.checkNotNullExpressionValue(tvPrice, "binding.tvPrice");
            StringBuilder builder = new StringBuilder().append('¥');
            // a negative balance is added to the amount due
            if (balance < ((float) 0)) {
                BigDecimal money = new BigDecimal(billList.getMoney());
                // String.valueOf turns the float into its short decimal text before it becomes a
                // BigDecimal. For example, money "100" with balance "-20.5" shows "¥79.5".
                BigDecimal add = money.add(new BigDecimal(String.valueOf(balance)));
                Intrinsics.checkNotNullExpressionValue(add, "this.add(other)");
                amount = add;
            } else {
                // A zero or positive balance shows the money string unchanged, for example "¥100".
                amount = billList.getMoney();
            }
            builder.append(amount);
            tvPrice.setText(builder.toString());
        }
        TextView tvTitle = priceTitleBinding.tvTitle;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "binding.tvTitle");
        tvTitle.setText(billList.getMonth());
        TextView tvSubTitle = priceTitleBinding.tvSubTitle;
        Intrinsics.checkNotNullExpressionValue(tvSubTitle, "binding.tvSubTitle");
        tvSubTitle.setText(billList.getDate());
    }
}
