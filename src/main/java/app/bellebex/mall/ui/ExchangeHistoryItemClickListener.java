package app.bellebex.mall.ui;

import android.view.View;

import cn.norranix.app.bellebex.ui.activity.mall.ExchangeHistoryActivity;
import cn.norranix.coresdk.router.UtilsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.jetbrains.annotations.NotNull;

public final class ExchangeHistoryItemClickListener implements k.a.a.a.a.h.c {

    public final ExchangeHistoryActivity activity;

    public ExchangeHistoryItemClickListener(@NotNull ExchangeHistoryActivity activity) {
        this.activity = activity;
    }

    /**
     * Navigates to the exchange detail route keyed by the clicked item's id; the passed adapter is
     * not used.
     */
    @Override
    public final void a(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int index) {
        UtilsKt.findNavigator(this.activity).route("bellebex/exchange/detail").withId(this.activity.adapter.a_4.get(index).getId()).navigate(null);
    }
}
