/*
 * Binds sublet listing rows with the generation date as the header title, the picture, title,
 * move-in date and rent. It implements LoadMoreModule for paged loading. The apartment info area,
 * copy-link button, edit header and share button all share one SubletAdapterItemClick, each
 * through its own CallbackClickListener.
 */
package app.lease.bill.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;
import app.lease.databinding.ShareItemBinding;
import cn.norranix.app.lease.R;
import cn.norranix.app.lease.entity.SubletList;
import cn.norranix.app.lease.ui.adapter.SubletAdapterItemClick;
import cn.norranix.coresdk.baseui.util.ImageLoadKt;
import com.chad.library.adapter.base.module.LoadMoreModule;
import cn.norranix.coresdk.widgets.InfoItemView;

public final class SubletListAdapter extends BindingQuickAdapter<SubletList, ShareItemBinding> implements LoadMoreModule {


    public SubletListAdapter() {
        super(R.layout.item_sublet_list,null);
    }

    @Override
    public ShareItemBinding createBinding(final View view) {
        ShareItemBinding bind = ShareItemBinding.bind(view);
        return bind;
    }

    @Override
    public void convert(final BaseViewHolder baseHolder, final SubletList item) {
        final BindingViewHolder<ShareItemBinding> holder = (BindingViewHolder<ShareItemBinding>) baseHolder;
        ShareItemBinding binding = holder.binding;

        InfoItemView iivEdit = binding.infoEdit;
        // The header's title shows shengcheng_date.
        iivEdit.setTitle(item.getShengcheng_date());

        ImageView ivIcon = binding.ivIcon;
        ImageLoadKt.loadImage(ivIcon,item.getPicture());

        TextView tvTitle = binding.tvTitle;
        tvTitle.setText(item.getTitle());

        TextView tvDesc = binding.tvDesc;
        // The description line holds ruzhu_date.
        tvDesc.setText(item.getRuzhu_date());

        TextView tvPrice = binding.tvPrice;
        tvPrice.setText(item.getZujin());
        // One callback is created per bind for this adapter and holder and is shared by the four
        // clickable views below.
        final SubletAdapterItemClick onItemClick = new SubletAdapterItemClick(this, holder);
        binding.llApartmentInfo.setOnClickListener(new CallbackClickListener(onItemClick));
        binding.tvCopyLink.setOnClickListener(new CallbackClickListener(onItemClick));
        binding.infoEdit.setOnClickListener(new CallbackClickListener(onItemClick));
        binding.tvShare.setOnClickListener(new CallbackClickListener(onItemClick));
    }


}
