package app.mine.balance.click;

import android.view.View;

import cn.norranix.app.mine.ui.activity.balance.BalanceListActivity;
import cn.norranix.coresdk.router.UtilsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.jetbrains.annotations.NotNull;

public final class BalanceListClickListener implements k.a.a.a.a.h.c {

    public final BalanceListActivity activity;

    public BalanceListClickListener(BalanceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
        // The item comes from activity.pageRequest.items by position, not from the adapter
        // argument, and is passed as data to the detail page.
        UtilsKt.findNavigator(activity)
                .path("mine/user/balance/info")
                .putData(activity.pageRequest.items.get(position))
                .navigate(null);
    }
}
