package app.lease.bill.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;
import app.lease.databinding.DescMoneyNameTitleBinding;
import cn.norranix.app.lease.R;
import cn.norranix.app.lease.service.entity.RentOutDelivery;

import org.jetbrains.annotations.NotNull;

/**
 * Lists RentOutDelivery rows with name, money and description. A header built from the same
 * layout, with its title shown, sits above them.
 */
public final class BreakListAdapter extends BindingQuickAdapter<RentOutDelivery, DescMoneyNameTitleBinding> {


    public BreakListAdapter() {
        super(R.layout.item_break_list, null);
    }

    @Override
    public DescMoneyNameTitleBinding createBinding(final View view) {
        DescMoneyNameTitleBinding bind = DescMoneyNameTitleBinding.bind(view);
        return bind;
    }

    @Override
    public void convert(final BaseViewHolder baseHolder, final RentOutDelivery item) {
        final BindingViewHolder<DescMoneyNameTitleBinding> holder = (BindingViewHolder<DescMoneyNameTitleBinding>) baseHolder;
        DescMoneyNameTitleBinding binding = holder.binding;

        TextView tvName = binding.tvName;
        tvName.setText(item.getName());

        TextView tvMoney = binding.tvMoney;
        tvMoney.setText(item.getMoney());

        TextView tvDesc = binding.tvDesc;
        tvDesc.setText(item.getDescribe());
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull final RecyclerView recyclerView) {
        // Runs on each attach, so a fresh header binding is created every time and replaces the
        // earlier header. The layout is inflated without attaching it to the list.
        super.onAttachedToRecyclerView(recyclerView);
        // A copy of the item layout with its title shown serves as the list header
        DescMoneyNameTitleBinding headerBinding = DescMoneyNameTitleBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.item_break_list,recyclerView,false));

        TextView tvTitle2 = headerBinding.tvTitle;
        tvTitle2.setVisibility(View.VISIBLE);

        LinearLayout root = headerBinding.getRoot();
        setHeaderView(root);
    }

}
