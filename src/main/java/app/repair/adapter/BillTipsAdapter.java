/*
 * Binds service reminder entries to list rows, each showing the reminder's content rendered from
 * HTML and an icon picked by its numeric type. createBinding wraps each inflated row view in a
 * BillTipsBinding, and convert casts the holder it receives to BindingViewHolder to reach that
 * binding. So convert relies on the base adapter creating holders of that type.
 */
package app.repair.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.service.R;
import cn.norranix.app.service.entity.ServiceRemind;

import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.service.binding.BillTipsBinding;

import androidx.viewbinding.ViewBinding;

public final class BillTipsAdapter extends BindingQuickAdapter<ServiceRemind, BillTipsBinding> {

    public BillTipsAdapter() {
        super(R.layout.item_service_remind, null);
    }

    @Override
    public BillTipsBinding createBinding(View view) {
        BillTipsBinding binding = BillTipsBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "BillTipsBinding.bind(view)");
        return binding;
    }

    @Override
    public void convert(BaseViewHolder holder, ServiceRemind item) {
        BindingViewHolder<BillTipsBinding> bindingHolder = (BindingViewHolder<BillTipsBinding>) holder;
        BillTipsBinding binding = bindingHolder.binding;
        TextView txtContext = binding.tvBillTips;
        Intrinsics.checkNotNullExpressionValue(txtContext, "binding.tvBillTips");
        // Html.fromHtml turns markup in the content into styled text, so tags show as formatting
        // rather than as literal characters.
        txtContext.setText(Html.fromHtml(item.getContent()));

        // Type 1 shows the bill icon and type 2 the renewal icon. Any other type clears the
        // image.
        if (item.getType() == 1) {
            binding.ivImg.setImageResource(R.drawable.ic_service_remind_bill);
        } else if (item.getType() == 2) {
            binding.ivImg.setImageResource(R.drawable.ic_service_remind_renwal);
        } else {
            // Clearing the image keeps a recycled row from showing the icon of the reminder it
            // held before.
            binding.ivImg.setImageDrawable(null);
        }

    }

}
