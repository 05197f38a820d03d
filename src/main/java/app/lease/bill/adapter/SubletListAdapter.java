package app.lease.bill.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.viewbinding.ViewBinding;

import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;
import app.lease.databinding.ShareItemBinding;
import cn.norranix.app.lease.R;
import cn.norranix.app.lease.entity.SubletList;
import cn.norranix.app.lease.ui.adapter.SubletAdapter$convert$onItemClick$1;
import cn.norranix.coresdk.widgets.InfoItemView;

public final class SubletListAdapter extends BindingQuickAdapter<SubletList, BindingViewHolder<ShareItemBinding>> implements k.a.a.a.a.a.c {


    public SubletListAdapter() {
        super(R.layout.item_sublet_list,null);
    }

    @Override
    public ViewBinding createBinding(final View view) {
        ShareItemBinding bind = ShareItemBinding.bind(view);
        return bind;
    }

    /**
     * The four areas share one callback built for this holder, so a tap on any of them behaves the
     * same.
     */
    @Override
    public void convert(final BindingViewHolder<ShareItemBinding> holder, final SubletList item) {
        ShareItemBinding binding = holder.binding;

        InfoItemView iivEdit = binding.iivEdit;
        // The generation date is shown as the title of the edit item.
        iivEdit.setTitle(item.getShengcheng_date());

        ImageView ivIcon = binding.ivIcon;
        AppCompatDelegateImpl.i.r0(ivIcon,item.getPicture());

        TextView tvTitle = binding.tvTitle;
        tvTitle.setText(item.getTitle());

        TextView tvDesc = binding.tvDesc;
        tvDesc.setText(item.getRuzhu_date());

        TextView tvPrice = binding.tvPrice;
        tvPrice.setText(item.getZujin());
        final SubletAdapter$convert$onItemClick$1 onItemClick = new SubletAdapter$convert$onItemClick$1(this, holder);
        binding.infoLayout.setOnClickListener(new CallbackClickListener(onItemClick));
        binding.tvExtra.setOnClickListener(new CallbackClickListener(onItemClick));
        binding.iivEdit.setOnClickListener(new CallbackClickListener(onItemClick));
        binding.contentLayout.setOnClickListener(new CallbackClickListener(onItemClick));
    }


}
