/*
 * Opens the balance detail screen for a tapped row of the balance list, sending the row's item to
 * the navigator as transmitted data.
 */
package app.mine.balance.click;

import android.view.View;

import cn.norranix.app.mine.ui.activity.balance.BalanceListActivity;
import cn.norranix.coresdk.router.UtilsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.jetbrains.annotations.NotNull;

public final class BalanceListClickListener implements OnItemClickListener {

    public final BalanceListActivity activity;

    public BalanceListClickListener(BalanceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
        // The item is read from the activity's page-request data, not from the adapter argument,
        // so the click position must match that list's order.
        UtilsKt.findNavigator(activity)
                .withPath("mine/user/balance/info")
                .putTransmitData(activity.getPageRequest().getData().get(position))
                .navigate(null);
    }
}
