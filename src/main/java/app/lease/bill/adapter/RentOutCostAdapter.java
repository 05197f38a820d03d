/*
 * Shows rent-out cost lines, each with a name, the amount paid (yijiao) and the amount used
 * (yiyong), both amounts prefixed with ¥. It starts with no data.
 */
package app.lease.bill.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;
import app.lease.databinding.PaymentStatusBinding;
import cn.norranix.app.lease.R;
import cn.norranix.app.lease.service.entity.RentOutCost;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

public final class RentOutCostAdapter extends BindingQuickAdapter<RentOutCost, PaymentStatusBinding> {

    public RentOutCostAdapter() {
        super(R.layout.item_rent_out_cost,null);
    }

    @Override
    public PaymentStatusBinding createBinding(final View view) {
        PaymentStatusBinding bind = PaymentStatusBinding.bind(view);
        return bind;
    }

    @Override
    public void convert(final BaseViewHolder baseHolder, final RentOutCost item) {
        final BindingViewHolder<PaymentStatusBinding> holder = (BindingViewHolder<PaymentStatusBinding>) baseHolder;
        PaymentStatusBinding binding = holder.binding;
        // The gray color is set again on every bind, so each row's payment text stays gray
        // whatever state the recycled view was in.
        binding.tvPayment.setTextColor(KotlinExpansionKt.getColor(R.color.text_gray));

        TextView tvPayment = binding.tvPayment;
        tvPayment.setText(item.getName());

        TextView tvPaid = binding.tvPaid;
        // "%s%s" joins "¥" directly to the value. A yijiao of "120.00" gives "¥120.00", and a null
        // value would print "null".
        String upstringModelText = String.format("%s%s", "¥", item.getYijiao());
        tvPaid.setText(upstringModelText);

        TextView tvUsed = binding.tvUsed;
        upstringModelText = String.format("%s%s", "¥", item.getYiyong());
        tvUsed.setText(upstringModelText);
    }

}
