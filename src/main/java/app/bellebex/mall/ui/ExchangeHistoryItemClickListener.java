/*
 * Opens the exchange detail route for the tapped exchange history entry and passes the entry's id
 * as transmit data, not as a named argument.
 */
package app.bellebex.mall.ui;

import android.view.View;

import cn.norranix.app.bellebex.ui.activity.mall.ExchangeHistoryActivity;
import cn.norranix.coresdk.router.UtilsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.jetbrains.annotations.NotNull;

public final class ExchangeHistoryItemClickListener implements OnItemClickListener {

    public final ExchangeHistoryActivity activity;

    public ExchangeHistoryItemClickListener(@NotNull ExchangeHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int index) {
        // The entry is read from the activity's adapter, not from the adapter argument.
        UtilsKt.findNavigator(this.activity).withPath("bellebex/exchange/detail").putTransmitData(this.activity.getAdapter().getData().get(index).getId()).navigate(null);
    }
}
