/*
 * Binds reservation rows with the room image, status, viewing time, title, a
 * floor/area/orientation line, rent, and several action buttons. Status changes the status color
 * and whether a confirming tip replaces the time. Flags decide whether the online-sign and
 * evaluation buttons show. It implements LoadMoreModule for paged loading, and dispatchClick
 * forwards view clicks to the registered child-click listener.
 */
package app.lease.bill.adapter;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import cn.norranix.coresdk.baseui.util.ImageLoadKt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import app.adapter.choice.BindingQuickAdapter;
import app.adapter.choice.BindingViewHolder;
import app.lease.databinding.RoomItemBinding;
import cn.norranix.app.lease.R;
import cn.norranix.app.lease.entity.ReservationList;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

public final class ReservationListAdapter extends BindingQuickAdapter<ReservationList, RoomItemBinding> implements LoadMoreModule {

    public ReservationListAdapter() {
        super(R.layout.item_reservation_list,null);
    }

    // Forwards a click on a view of an item to the adapter's registered click listener
    public static final void dispatchClick(ReservationListAdapter adapter, View view, int position) {
        OnItemChildClickListener listener = adapter.getOnItemChildClickListener();
        // When no listener is registered, the click does nothing.
        if (listener != null) {
            listener.onItemChildClick(adapter, view, position);
        }
    }

    @Override
    public RoomItemBinding createBinding(final View view) {
        RoomItemBinding bind = RoomItemBinding.bind(view);
        return bind;
    }

    @Override
    public void convert(final BaseViewHolder baseHolder, final ReservationList item) {
        final BindingViewHolder<RoomItemBinding> holder = (BindingViewHolder<RoomItemBinding>) baseHolder;
        RoomItemBinding binding = (RoomItemBinding) holder.binding;
        TextView tvTraffic = binding.tvTraffic;
        // This variable is reused below for tvEvaluation, so tvTraffic is always shown.
        int visibility = View.VISIBLE;
        tvTraffic.setVisibility(visibility);
        ImageView ivIcon = binding.ivIcon;
        ImageLoadKt.loadImage(ivIcon,item.getDaiBiaoTu());
        TextView tvReservStatus = binding.tvReservStatus;
        tvReservStatus.setText(item.getStatusInfo());
        // Status 2 gets light gray status text, and every other status gets the accent color.
        if (item.getStatus() == 2) {
            binding.tvReservStatus.setTextColor(KotlinExpansionKt.getColor(R.color.text_light_gray));
        } else {
            binding.tvReservStatus.setTextColor(KotlinExpansionKt.getColor(R.color.colorAccent));
        }

        // Status 0 shows a confirming tip instead of the viewing time.
        if (item.getStatus() == 0) {
            TextView tvReservTime = binding.tvReservTime;
            tvReservTime.setText(KotlinExpansionKt.getStringRes(R.string.reservation_confirming_tips));
        } else {
            TextView tvReservTime2 = binding.tvReservTime;
            tvReservTime2.setText(item.getYuekanTime());
        }

        TextView tvRoomTitle = binding.tvRoomTitle;
        tvRoomTitle.setText(item.getTitle());
        TextView tvRoomDesc = binding.tvRoomDesc;
        // Floor, area and orientation are joined with two tab characters between each.
        tvRoomDesc.setText(new StringBuilder().append(item.getLouCeng()).append("\t\t").append(item.getMianJi()).append("\t\t").append(item.getChaoXiang()).toString());
        TextView tvRoomPrice = binding.tvRoomPrice;
        tvRoomPrice.setText(item.getZuJin());
        TextView tvOnlineSub = binding.tvOnlineSub;
        // The online-sign button shows only when is_qianyue is 1.
        tvOnlineSub.setVisibility(item.is_qianyue() == 1 ? View.VISIBLE : View.GONE);
        TextView tvEvaluation = binding.tvEvaluation;
        // The evaluation button shows only when yuyue_review is 1.
        if (item.getYuyue_review() != 1) visibility = View.GONE;
        tvEvaluation.setVisibility(visibility);



        // Each of the five clickable views gets a new listener on every bind, built from this
        // adapter and the holder.
        binding.tvContact.setOnClickListener(new RoomTextClickListener(this,holder));
        binding.tvOnlineSub.setOnClickListener(new RoomIconClickListener(this,holder));
        binding.llApartmentInfo.setOnClickListener(new RoomMoreClickListener(this,holder));
        binding.tvEvaluation.setOnClickListener(new RoomDeleteClickListener(this,holder));
        binding.tvTraffic.setOnClickListener(new RoomEditClickListener(this,holder));

    }



}
