/*
 * Handles taps in the withdraw history list. Only an item with status 2 and a tuizuId other than 0
 * opens the rentout withdraw screen, and the item is passed as the withdraw_history argument.
 */
package app.mine.ui.listener;

import android.view.View;

import cn.norranix.app.mine.service.entity.WithdrawList;
import cn.norranix.app.mine.ui.activity.WithdrawHistoryActivity;
import cn.norranix.coresdk.router.UtilsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.jetbrains.annotations.NotNull;

public final class WithdrawHistoryClickListener implements OnItemClickListener {

    public final WithdrawHistoryActivity activity;

    public WithdrawHistoryClickListener(WithdrawHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
        WithdrawList item = activity.getAdapter().getData().get(position);
        Integer status = item.getStatus();
        // Any other status, including null, makes the tap do nothing.
        if (status != null && status == 2) {
            Integer tuizuId = item.getTuizuId();
            // A status-2 item with tuizuId 0 stops here, while a null tuizuId still navigates.
            if (tuizuId != null && tuizuId == 0) {
                return;
            }
            UtilsKt.findNavigator(activity).withPath("mine/rentout/withdraw").putArg("withdraw_history", item).navigate(null);
        }
    }
}
