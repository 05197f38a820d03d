/*
 * Uses the same cost row layout as a tip list. The paid column is hidden, the used amount is shown
 * in the accent color, the name is larger, and the top padding is 10dp. Each row shows the name,
 * an optional status suffix in color, and an optional description line.
 */
package app.lease.bill.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;
import app.lease.databinding.PaymentStatusBinding;
import cn.norranix.app.lease.R;
import cn.norranix.app.lease.service.entity.RentOutCost;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

public final class RentOutCostTipAdapter extends BindingQuickAdapter<RentOutCost, PaymentStatusBinding> {


    public RentOutCostTipAdapter() {
        super(R.layout.item_rent_out_cost,null);
    }

    @Override
    public PaymentStatusBinding createBinding(final View view) {
        // This styling is the same for every row, so it is applied once per created view rather
        // than on each bind.
        PaymentStatusBinding bind = PaymentStatusBinding.bind(view);

        bind.tvUsed.setTextColor(KotlinExpansionKt.getColor(R.color.colorAccent));

        View tvPaid = bind.tvPaid;
        // INVISIBLE rather than GONE, so the paid column still takes up its space in the layout.
        tvPaid.setVisibility(View.INVISIBLE);

        TextView tvPayment = bind.tvPayment;
        tvPayment.setTextSize(15f);

        View root = bind.getRoot();
        byte padding = 10;
        // Only the top padding changes, to 10dp converted to pixels. The other sides keep their
        // values.
        root.setPadding(root.getPaddingLeft(), KotlinExpansionKt.dpToPx(padding), root.getPaddingRight(), root.getPaddingBottom());
        return bind;
    }

    @Override
    public void convert(final BaseViewHolder baseHolder, final RentOutCost item) {
        final BindingViewHolder<PaymentStatusBinding> holder = (BindingViewHolder<PaymentStatusBinding>) baseHolder;
        PaymentStatusBinding binding = holder.binding;

        TextView tvUsed = binding.tvUsed;
        String upstringModelText = String.format("%s%s", "¥", item.getYiyong());
        tvUsed.setText(upstringModelText);
        // A null or empty status shows the plain name with no colored part.
        if (TextUtils.isEmpty(item.getStatus())) {
            TextView tvPayment = binding.tvPayment;
            tvPayment.setText(item.getName());
        } else {
            SpannableString tips = new SpannableString(item.getName() + item.getStatus());
            // Only the status suffix is colored. With a name of "Water" and a status of "(due)",
            // characters 5 to 10 are colored.
            tips.setSpan(new ForegroundColorSpan(KotlinExpansionKt.getColor(R.color.colorAccent)), item.getName().length(), tips.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            TextView tvPayment = binding.tvPayment;
            tvPayment.setText(tips);
        }

        // Visibility is set in both branches because a recycled row may have been hidden or shown
        // by an earlier item.
        if (TextUtils.isEmpty(item.getMiaoshu())) {
            TextView tvTips = binding.tvTips;
            tvTips.setVisibility(View.GONE);
        } else {
            TextView tvTips = binding.tvTips;
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(item.getMiaoshu());
        }
    }
}
