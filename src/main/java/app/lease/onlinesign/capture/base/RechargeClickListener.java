/*
 * Handles child-view clicks in an adapter's list. Only a click on the recharge view acts: it opens
 * the recharge payment route with the difference between the amount due and the user's balance.
 */
package app.lease.onlinesign.capture.base;

import android.view.View;

import cn.norranix.app.lease.R;
import cn.norranix.app.lease.ui.activity.onlinsign.base.BasePayActivity;
import cn.norranix.coresdk.router.UtilsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.math.BigDecimal;

import org.jetbrains.annotations.NotNull;

public final class RechargeClickListener implements com.chad.library.adapter.base.listener.OnItemChildClickListener {
    private final BasePayActivity activity;

    public RechargeClickListener(BasePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(@NotNull BaseQuickAdapter adapter, @NotNull View view, int position) {
        if (view.getId() == R.id.tv_recharge) {
            BigDecimal realPayAmount = BasePayActivity.Companion.calcRealPayAmount(activity);
            // The balance string is parsed as a BigDecimal. Example: an amount due of 120.50 and a
            // balance of 80 send the text 40.50. A balance above the amount due gives a negative
            // value.
            BigDecimal balance = new BigDecimal(activity.getGlobalViewModel().getUserLiveData().getValue().getYue());
            UtilsKt.findNavigator(activity).withPath("lease/recharge/pay")
                    .putTransmitData(realPayAmount.subtract(balance).toString())
                    .navigate(null);
        }
    }
}
