/*
 * Handles taps on child views inside a room row of the change-rent room picker. A tap on the
 * apartment description block or on the icon opens the house info route with the room's room_id,
 * and taps on any other child view do nothing.
 */
package app.lease.changerent.listener;

import android.view.View;

import cn.norranix.app.lease.R;
import cn.norranix.app.lease.entity.ChangeRentRoomList;
import cn.norranix.app.lease.ui.activity.changerent.ChangeRentSelectRoomActivity;
import cn.norranix.coresdk.router.UtilsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public final class RoomItemClickListener implements OnItemChildClickListener {
    public final ChangeRentSelectRoomActivity activity;

    public RoomItemClickListener(ChangeRentSelectRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(@NotNull BaseQuickAdapter baseQuickAdapter, @NotNull View view, int position) {
        // The room is looked up before the view id is checked, so a position outside the adapter's
        // data throws even for ignored views.
        final ChangeRentRoomList room = (ChangeRentRoomList) activity.getRoomAdapter().getData().get(position);
        final int i = view.getId();
        if (i == R.id.ll_apartment_desc || i == R.id.iv_icon) {
            UtilsKt.findNavigator(activity).withPath("/house/info").putTransmitData(room.getRoom_id()).navigate(null);
        }
    }
}
