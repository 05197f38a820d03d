/*
 * Reacts to a tap on a room in the change-rent room picker by placing the tapped
 * ChangeRentRoomList into the view model's selected-room LiveData, so every observer of that
 * LiveData sees the choice.
 */
package app.lease.changerent.listener;

import android.view.View;

import cn.norranix.app.lease.ui.activity.changerent.ChangeRentSelectRoomActivity;

import cn.norranix.app.lease.entity.ChangeRentRoomList;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.jetbrains.annotations.NotNull;

/**
 * 换租选房界面上房源列表的点击事件
 */
public final class ChangeRentRoomClickListener implements OnItemClickListener {
    public final ChangeRentSelectRoomActivity activity;

    public ChangeRentRoomClickListener(ChangeRentSelectRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NotNull View view, int position) {
        final ChangeRentSelectRoomActivity roomActivity = activity;
        final int requestCode = ChangeRentSelectRoomActivity.initialIndex;
        // setValue is the main-thread LiveData setter, which fits here because click callbacks run
        // on the main thread. It replaces any earlier selection.
        roomActivity.getViewModel().getSelectRoomLiveData().setValue((ChangeRentRoomList) activity.getRoomAdapter().getData().get(position));
    }
}
